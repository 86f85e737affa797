package com.melvoria.kavithaisaral.network.model;

public class CategoryList {

    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "love")
    private String love;

    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "life")
    private String life;

    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "family")
    private String family;

    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "friend")
    private String friend;

    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "nature")
    private String nature;

    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "greeting")
    private String greeting;

    public String getLove() {
        return love;
    }

    public String getLife() {
        return life;
    }

    public String getFamily() {
        return family;
    }

    public String getFriend() {
        return friend;
    }

    public String getNature() {
        return nature;
    }

    public String getGreeting() {
        return greeting;
    }

}
