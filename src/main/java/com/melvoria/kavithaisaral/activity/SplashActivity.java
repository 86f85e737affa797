/*
 * Shows the splash screen for three seconds, then opens HomeActivity and finishes itself so it
 * leaves the back stack. When a connection is available, it first copies Firebase Remote Config
 * values into the static AppUrls fields. It then starts a background fetch that refreshes those
 * values on success, loads a banner ad, and asks the today service for the latest daily kavithai,
 * storing its id as a count in preferences. Offline, only the delayed launch runs.
 */
package com.melvoria.kavithaisaral.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.melvoria.kavithaisaral.AppUrls;
import com.melvoria.kavithaisaral.R;
import com.melvoria.kavithaisaral.network.ApiService;
import com.melvoria.kavithaisaral.network.RetrofitClient;
import com.melvoria.kavithaisaral.network.model.NewsResponse;
import com.melvoria.kavithaisaral.prefs.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Captured when the instance is built and used as the Context for the network check,
     * preferences and toasts, including from the Retrofit callback.
     */
    Context context = SplashActivity.this;
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    private final int splashDelayMillis = 3000;
    private String adUnitId = "", statusText = "";
    private AdView adView;

    /**
     * Returns true only when an active network exists and reports itself connected; a null context
     * gives false, and any exception from the lookup is logged and also gives false.
     */
    public static boolean isNetworkAvailable(Context con) {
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

        // The ad view is created in code with a 50 dp banner height and placed inside the layout's
        // LinearLayout container before the ad is requested.
        adView = new AdView(this, adUnitId, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        adView.loadAd();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, "");
        // The offline branch skips remote config, the ad and the count request, keeping only the
        // timed hand-off to HomeActivity.
        if (isNetworkAvailable(context)) {
            remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            remoteConfig.setDefaults(R.xml.remote_config_defaults);
            // These reads return the defaults from remote_config_defaults or values activated
            // earlier; RetrofitClient copies AppUrls into static final fields when it first loads,
            // so they are set before fetchDailyKavithaiCount touches that class.
            AppUrls.baseUrl = remoteConfig.getString("app_webservice_url");
            AppUrls.imagesUrl = remoteConfig.getString("app_image_url");
            AppUrls.siteUrl = remoteConfig.getString("today_kavithai_url");
            AppUrls.playStoreUrl = remoteConfig.getString("promotion_image_url");
            // Cache expiration is in seconds, so 43200 s is 12 hours; within that window fetch
            // reuses cached values instead of contacting the server.
            long cacheExpiration = 43200;

            remoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.d("SplashActivity", "Fetch Succeeded");
                                // Fetched values are only visible to getString after activation,
                                // so the four URLs are read again afterwards.
                                remoteConfig.activateFetched();
                                AppUrls.baseUrl = remoteConfig.getString("app_webservice_url");
                                AppUrls.imagesUrl = remoteConfig.getString("app_image_url");
                                AppUrls.siteUrl = remoteConfig.getString("today_kavithai_url");
                                AppUrls.playStoreUrl = remoteConfig.getString("promotion_image_url");
                            } else {
                                Log.d("SplashActivity", "Fetch failed");
                            }
                        }
                    });
            // Runs on the main thread after splashDelayMillis, whether or not the fetch or the
            // count request has finished.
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

        Call<NewsResponse> newsCall = newsApiService.getNews();
        newsCall.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                int code = response.code();
                NewsResponse newsResponse = response.body();
                // Only a 200 response is stored, and the first news item's id must be a decimal
                // integer string; for example, "57" stores 57.
                if (code == 200) {
                    int todayCount = Integer.parseInt(newsResponse.getNews().get(0).getKavithaiId());
                    PreferenceHelper.putInt(context, ".current_daily_kavithai_count", todayCount);
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                Toast.makeText(context, "Network Failed Try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
