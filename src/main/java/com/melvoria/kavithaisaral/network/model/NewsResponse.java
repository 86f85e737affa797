package com.melvoria.kavithaisaral.network.model;

import java.util.List;

public class NewsResponse {

    @com.google.a.a.c_2(a = "news")
    private List<DailyKavithai> news;

    @com.google.a.a.c_2(a = "status")
    private boolean status;

    public List<DailyKavithai> getNews() {
        return news;
    }

    @Override
    public String toString() {
        return
                "BaseUrl{" +
                        "news = '" + news + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
