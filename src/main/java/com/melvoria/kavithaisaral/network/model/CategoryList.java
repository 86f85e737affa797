/*
 * Gson model for the getImagesDataByLevel response, holding six string values keyed love, life,
 * family, friend, nature and greeting, each exposed by a read-only getter. A key absent from the
 * JSON leaves its field null.
 */
package com.melvoria.kavithaisaral.network.model;

public class CategoryList {

    /**
     * Expose only takes effect when Gson is built to require it; the default converter in
     * RetrofitClient fills these fields either way.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "love")
    private String love;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "life")
    private String life;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "family")
    private String family;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "friend")
    private String friend;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "nature")
    private String nature;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "greeting")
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
