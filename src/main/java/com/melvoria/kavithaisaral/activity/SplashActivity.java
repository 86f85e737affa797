package com.melvoria.kavithaisaral.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.c_2;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.f;
import com.facebook.ads.g;
import com.google.android.gms.ads.i;
import com.melvoria.kavithaisaral.AppUrls;
import com.melvoria.kavithaisaral.R;
import com.melvoria.kavithaisaral.network.ApiService;
import com.melvoria.kavithaisaral.network.RetrofitClient;
import com.melvoria.kavithaisaral.network.model.NewsResponse;
import com.melvoria.kavithaisaral.prefs.PreferenceHelper;

import e.b_2;
import e.d_2;
import e.l;

public class SplashActivity extends c_2 {

    Context context = SplashActivity.this;
    com.google.firebase.e.a_2 remoteConfig;
    private final int splashDelayMillis = 3000;
    private String adUnitId = "", statusText = "";
    private g adView;

    public static boolean isNetworkAvailable4(Context con) {
        if (con == null)
            return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            Log.e("SplashActivity", "isNetworkAvailable()", e);
        }
        return false;
    }

    private void loadBannerAd() {

        // banner ad
        LinearLayout bannerContainer =
                (LinearLayout) findViewById(R.id.adView);

        adView = new g(this, adUnitId, f.c);
        bannerContainer.addView(adView);
        adView.a();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        i.a(this, "");
        if (isNetworkAvailable4(context)) {
            remoteConfig = com.google.firebase.e.a_2.a();
            remoteConfig.a(R.xml.remote_config_defaults);
            AppUrls.baseUrl = remoteConfig.a("app_webservice_url");
            AppUrls.imagesUrl = remoteConfig.a("app_image_url");
            AppUrls.siteUrl = remoteConfig.a("today_kavithai_url");
            AppUrls.playStoreUrl = remoteConfig.a("promotion_image_url");
            long cacheExpiration = 43200;

            remoteConfig.a(cacheExpiration)
                    .a(new com.google.android.gms.d.c_2<Void>() {
                        @Override
                        public void a(com.google.android.gms.d.g<Void> task) {
                            if (task.b()) {
                                Log.d("SplashActivity", "Fetch Succeeded");
                                remoteConfig.b();
                                AppUrls.baseUrl = remoteConfig.a("app_webservice_url");
                                AppUrls.imagesUrl = remoteConfig.a("app_image_url");
                                AppUrls.siteUrl = remoteConfig.a("today_kavithai_url");
                                AppUrls.playStoreUrl = remoteConfig.a("promotion_image_url");
                            } else {
                                Log.d("SplashActivity", "Fetch failed");
                            }
                        }
                    });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    SplashActivity.this.finish();
                }
            }, splashDelayMillis);
            loadBannerAd();
            fetchDailyKavithaiCount();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    SplashActivity.this.finish();
                }
            }, splashDelayMillis);
        }

    }

    private void fetchDailyKavithaiCount() {
        ApiService newsApiService = RetrofitClient.createTodayService(ApiService.class);

        b_2<NewsResponse> newsCall = newsApiService.getNews();
        newsCall.a(new d_2<NewsResponse>() {
            @Override
            public void a(b_2<NewsResponse> call, l<NewsResponse> response) {
                int code = response.a();
                NewsResponse newsResponse = response.c();
                if (code == 200) {
                    int todayCount = Integer.parseInt(newsResponse.getNews().get(0).getKavithaiId());
                    PreferenceHelper.putInt(context, ".current_daily_kavithai_count", todayCount);
                }
            }

            @Override
            public void a(b_2<NewsResponse> call, Throwable t) {
                Toast.makeText(context, "Network Failed Try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
