/*
 * One entry of the news list in NewsResponse, mapped by Gson from the JSON keys news,
 * created_time, is_visible, id and label. Every field is a String, and only news and id have
 * getters; SplashActivity parses the id with Integer.parseInt.
 */
package com.melvoria.kavithaisaral.network.model;

public class DailyKavithai {

    @com.google.gson.annotations.SerializedName(value = "news")
    private String news;

    @com.google.gson.annotations.SerializedName(value = "created_time")
    private String createdTime;

    @com.google.gson.annotations.SerializedName(value = "is_visible")
    private String visible;

    @com.google.gson.annotations.SerializedName(value = "id")
    private String kavithaiId;

    @com.google.gson.annotations.SerializedName(value = "label")
    private String label;

    public String getNews() {
        return news;
    }

    public String getKavithaiId() {
        return kavithaiId;
    }

    /**
     * Prints the JSON key names, not the field names, beside each value.
     */
    @Override
    public String toString() {
        return
                "DailyKavithai{" +
                        "news = '" + news + '\'' +
                        ",created_time = '" + createdTime + '\'' +
                        ",is_visible = '" + visible + '\'' +
                        ",id = '" + kavithaiId + '\'' +
                        ",label = '" + label + '\'' +
                        "}";
    }
}
