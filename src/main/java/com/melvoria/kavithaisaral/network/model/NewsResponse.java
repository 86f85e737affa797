/*
 * Gson model for get_news.php, holding a list of DailyKavithai under news plus a status flag;
 * SplashActivity reads the first list element after a 200 response.
 */
package com.melvoria.kavithaisaral.network.model;

import java.util.List;

public class NewsResponse {

    @com.google.gson.annotations.SerializedName(value = "news")
    private List<DailyKavithai> news;

    @com.google.gson.annotations.SerializedName(value = "status")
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
