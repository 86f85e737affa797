/*
 * Drives HomeActivity and MainActivity against the local server. Each test builds its activity
 * with Robolectric and triggers a tap or an async call. It then waits with AppHost.waitFor until
 * the reply shows on screen. todayKavithaiThenCancel checks where cancel leads for each event:
 * home restarts home, a category reopens that category, and event "3" stays put.
 */
package com.melvoria.kavithaisaral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvoria.kavithaisaral.AppHost;
import com.melvoria.kavithaisaral.R;
import com.melvoria.kavithaisaral.prefs.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The text the test data serves as today's kavithai.
     */
    private static final String NEWEST = "அம்மாவின் சிரிப்பில்\nஆயிரம் நிலவுகள்";

    @Before
    public void setUp() throws Exception {
        // Each test resets the URLs; the server itself is shared across tests.
        AppHost.start();
    }

    private static MainActivity main(int categoryId, String categoryType) {
        // A null type is stored as null, so main(0, null) takes the all-images path.
        Intent intent = new Intent().putExtra("categoryId", categoryId).putExtra("categoryType", categoryType);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static ViewPager pagerWithPages(MainActivity main, int pages) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // The adapter appears only after a 200 reply, so its presence marks the load as done.
        AppHost.waitFor(() -> pager.getAdapter() != null);
        assertEquals(pages, pager.getAdapter().getCount());
        return pager;
    }

    /** Opens today's kavithai over the activity, waits for it and taps cancel. */
    private static Intent todayKavithaiThenCancel(Activity activity) throws Exception {
        activity.findViewById(R.id.show_today_kavithai).performClick();
        AppHost.waitFor(() -> {
            TextView text = activity.findViewById(R.id.daily_kavithai_full);
            return text != null && NEWEST.equals(text.getText().toString());
        });
        // The fragment has stored the shown kavithai's id, 3 in the test data, the same id
        // WebServiceTest reads from today's news.
        assertEquals(3, PreferenceHelper.getInt(activity, ".daily_kavithai_count"));
        activity.findViewById(R.id.btncancel).performClick();
        // Null when cancel started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeOpensCategoryWithTheServersId() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click sits inside the wait because the greeting button has no listener until the
        // category list arrives; earlier clicks start nothing.
        AppHost.waitFor(() -> {
            home.findViewById(R.id.greeting).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // 6 comes from the server's list, not from the button's index 5.
        assertEquals(6, intent.getIntExtra("categoryId", 0));
        assertEquals("greeting", intent.getStringExtra("categoryType"));
    }

    @Test
    public void todayKavithaiFromHomeReturnsHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent intent = todayKavithaiThenCancel(home);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Cancel from home both restarts HomeActivity and finishes this instance.
        assertTrue(home.isFinishing());
    }

    @Test
    public void todayKavithaiFromCategoryReturnsToIt() throws Exception {
        Intent intent = todayKavithaiThenCancel(main(2, "life"));
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("categoryId", 0));
        assertEquals("life", intent.getStringExtra("categoryType"));
    }

    @Test
    public void todayKavithaiWithOtherEventStaysAndOfflineLoadsNothing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no active network the fragment loads nothing, so its text stays empty.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Event "3" is neither home nor category, so cancel starts no activity and the home screen
        // stays open.
        HomeActivity.showTodayKavithai(home, "3", new Bundle());
        // Runs the fragment commit posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) home.findViewById(R.id.daily_kavithai_full)).getText().toString());
        home.findViewById(R.id.btncancel).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void todayKavithaiWithTheServerDownClosesItsLoadingDialog() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.withServerDown(() -> {
            HomeActivity.showTodayKavithai(home, "1", new Bundle());
            AppHost.waitFor(() -> "Network Failed Try again later".equals(ShadowToast.getTextOfLatestToast()));
            // The latest dialog is the one the fragment showed while loading; it must be dismissed
            // once the call fails.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void categoryScreenPagesItsImagesUnderItsTitleOrAllWithout() throws Exception {
        MainActivity love = main(1, "love");
        assertEquals("love", love.getTitle().toString());
        // Love has 2 pages and the all-images list has 5, per the test data.
        pagerWithPages(love, 2);
        MainActivity all = main(0, null);
        // No type was given, so setTitle was never called and the default title stays.
        assertEquals("Kavithai Saaral", all.getTitle().toString());
        pagerWithPages(all, 5);
    }

    @Test
    public void imagePageLoadsAndTapIsLogged() throws Exception {
        ViewPager pager = pagerWithPages(main(2, "life"), 2);
        // Waits until the page's image has a drawable, that is, until its bytes have arrived and
        // been set.
        AppHost.waitFor(() -> {
            ImageView image = pager.findViewById(R.id.image_content);
            return image != null && image.getDrawable() != null;
        });
        pager.findViewById(R.id.image_content).performClick();
        assertEquals("Swipe for more images", ShadowToast.getTextOfLatestToast());
        // The analytics library logs each event's name and then its params under this tag; the
        // params must hold a time.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.matches("swipe_image_click .*time=.*"));
    }
}
