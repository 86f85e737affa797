/*
 * Calls the web and today services synchronously with execute, so no looper idling is needed. Each
 * endpoint is checked against the test data. PreferenceHelper's writes and reads are checked too.
 */
package com.melvoria.kavithaisaral.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.melvoria.kavithaisaral.AppHost;
import com.melvoria.kavithaisaral.AppUrls;
import com.melvoria.kavithaisaral.network.model.ImageListResponse;
import com.melvoria.kavithaisaral.prefs.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    private ApiService web, today;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        web = RetrofitClient.createWebService(ApiService.class);
        today = RetrofitClient.createTodayService(ApiService.class);
    }

    @Test
    public void pagesAnswerThroughBothServices() throws Exception {
        assertEquals(5, web.getImages().execute().body().getData().size());
        ImageListResponse life = web.getImagesByCategory(2).execute().body();
        // The extension is cut so only the name is compared.
        assertEquals("life2", life.getData().get(1).getImageName().replace(".png", ""));
        // Ids arrive as strings; family's is "3".
        assertEquals("3", web.getImagesDataByLevel().execute().body().getFamily());
        // 3 is also the id the screens store for today's kavithai.
        assertEquals("3", today.getNews().execute().body().getNews().get(0).getKavithaiId());
        String image = AppUrls.imagesUrl + life.getData().get(0).getImageName();
        // 158 is the byte length of the served image file.
        assertEquals(158, web.fetchUrl(image).execute().body().bytes().length);
        // fetchUrl takes a full URL, so the today service can reach the image folder too; a
        // missing file gives 404.
        assertEquals(404, today.fetchUrl(AppUrls.imagesUrl + "none.png").execute().code());
    }

    @Test
    public void preferencesKeepIntsAndStrings() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.putInt(context, "count", 7);
        PreferenceHelper.putString(context, "name", "kavithai");
        assertEquals(7, PreferenceHelper.getInt(context, "count"));
        assertEquals("kavithai", PreferenceHelper.getString(context, "name"));
        // A missing key reads back as the empty string.
        assertEquals("", PreferenceHelper.getString(context, "missing"));
    }
}
