package com.melvoria.kavithaisaral.network.model;

public class DailyKavithai {

    @com.google.a.a.c_2(a = "news")
    private String news;

    @com.google.a.a.c_2(a = "created_time")
    private String createdTime;

    @com.google.a.a.c_2(a = "is_visible")
    private String visible;

    @com.google.a.a.c_2(a = "id")
    private String kavithaiId;

    @com.google.a.a.c_2(a = "label")
    private String label;

    public String getNews() {
        return news;
    }

    public String getKavithaiId() {
        return kavithaiId;
    }

    @Override
    public String toString() {
        return
                "DailyKavithai{" +
                        "news = '" + news + '\'' +
                        ",created_time = '" + createdTime + '\'' +
                        ",is_visible = '" + visible +
                        "" + kavithaiId + '\'' +
                        ",label = '" + label + '\'' +
                        "}";
    }
}
