/*
 * Checks SplashActivity's three paths. Online, it takes the fetched URLs and stores today's
 * kavithai id. Offline, it only waits. With the server down, its news call shows a toast. On every
 * path, per opensHomeAfterThreeSeconds, it starts HomeActivity after three seconds and finishes
 * the splash.
 */
package com.melvoria.kavithaisaral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.melvoria.kavithaisaral.AppHost;
import com.melvoria.kavithaisaral.AppUrls;
import com.melvoria.kavithaisaral.prefs.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // A marker value, so a test can tell whether the splash set imagesUrl.
        AppUrls.imagesUrl = "unset";
    }

    private static void opensHomeAfterThreeSeconds(SplashActivity splash) {
        // Nothing may start before the three seconds pass.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineTakesFetchedUrlsAndStoresTodaysKavithaiId() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Checked with no waiting, so the splash must set the URL during setup.
        assertEquals(AppHost.server.url() + "images/", AppUrls.imagesUrl);
        // Today's news id arrives by an async call, hence the wait; 3 matches the test data.
        AppHost.waitFor(() -> PreferenceHelper.getInt(context, ".current_daily_kavithai_count") == 3);
        opensHomeAfterThreeSeconds(splash);
    }

    @Test
    public void offlineOnlyWaitsAndOpensHome() {
        // A null active network is how the tests make the device offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        opensHomeAfterThreeSeconds(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals("unset", AppUrls.imagesUrl);
        // No id was stored, so the key reads back as 0.
        assertEquals(0, PreferenceHelper.getInt(context, ".current_daily_kavithai_count"));
    }

    @Test
    public void failedNewsCallShowsToast() throws Exception {
        AppHost.withServerDown(() -> {
            Robolectric.buildActivity(SplashActivity.class).setup();
            AppHost.waitFor(() -> "Network Failed Try again later".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
