/*
 * Shows one daily poem full screen. On creation it reads its launch arguments and starts an AdMob
 * banner request, and when a network is connected it fetches the poem through Retrofit and adds a
 * Facebook banner. The asynchronous callback writes the first returned item's text into the text
 * view and stores that item's id as an int preference. The close icon uses the stored "ev"
 * argument to open either the home screen or the category screen, passing back the category id and
 * type, and then finishes the host activity.
 */
package com.melvoria.kavithaisaral;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melvoria.kavithaisaral.activity.HomeActivity;
import com.melvoria.kavithaisaral.activity.MainActivity;
import com.melvoria.kavithaisaral.network.ApiService;
import com.melvoria.kavithaisaral.network.RetrofitClient;
import com.melvoria.kavithaisaral.network.model.NewsResponse;
import com.melvoria.kavithaisaral.prefs.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullScreenFragment extends Fragment {
    View rootView;
    Button kavithaiButton;
    String kavithaiText;
    TextView kavithaiTextView;
    Context context;
    ImageView cancelButton;
    com.google.android.gms.ads.AdView adView;
    String eventType;
    NewsResponse kavithaiResponse;
    int categoryId;
    String categoryType;

    /**
     * Adds a new Facebook banner, 50dp high, to the today_adView container and requests an ad for
     * it. Each call appends another banner, so it runs once per onCreateView and only when a
     * network is connected.
     */
    private void loadBannerAd() {
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.today_adView);
        AdView adViewfb;
        adViewfb = new AdView(getActivity(), "YOUR_FB_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adViewfb);
        adViewfb.loadAd();
    }

    /**
     * Returns true only when the connectivity service reports an active network that is connected.
     * A null context, no active network, or any exception while querying gives false, and the
     * exception is logged.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null) return false;

        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            assert connectivityManager != null;
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return true;
            }
        } catch (final Exception e) {
            Log.e("ContentValues", "isNetworkAvailable()", e);
        }

        return false;
    }

    /**
     * Shows a spinner dialog and then requests the news list asynchronously. Both callbacks
     * dismiss the dialog, so it closes whether the call succeeds or fails.
     */
    private void loadDailyKavithai() {
        final ApiService service = RetrofitClient.createTodayService(ApiService.class);
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMax(100);
        pd.setMessage("Loading");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        service.getNews().enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                int statusCode = response.code();
                kavithaiResponse = response.body();
                pd.dismiss();
                // Only HTTP 200 updates the screen; any other code closes the dialog without a
                // message. The first item supplies both the text and the id: for example, id "42"
                // is stored as the int 42 under .daily_kavithai_count.
                if (statusCode == 200) {
                    assert kavithaiResponse != null;
                    kavithaiText = kavithaiResponse.getNews().get(0).getNews();
                    kavithaiTextView.setText(kavithaiText);
                    String kavithaiId = kavithaiResponse.getNews().get(0).getKavithaiId();
                    PreferenceHelper.putInt(getActivity(), ".daily_kavithai_count", Integer.parseInt(kavithaiId));
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                // Transport failures such as no connection or a timeout arrive here; HTTP error
                // codes go to onResponse instead.
                pd.dismiss();
                Toast.makeText(context, "Network Failed Try again later", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                              final Bundle savedInstanceState) {

        // context is captured here so that the failure toast can use it later from the callback.
        context = getActivity();
        rootView = inflater.inflate(R.layout.fragment_full_screen, container, false);
        assert getArguments() != null;
        eventType = getArguments().getString("ev");
        // When a key is missing, the field's current value is used as the fallback, and these
        // fields start as 0 and null.
        categoryId = getArguments().getInt("category_id", categoryId);
        categoryType = getArguments().getString("category_type", categoryType);
        kavithaiButton = (Button) rootView.findViewById(R.id.today_kavithai_button);


        adView = new com.google.android.gms.ads.AdView(getActivity());

        adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // The request's callback runs later, and by then kavithaiTextView has been looked up a few
        // lines below.
        if (isNetworkAvailable(getActivity())) {
            loadDailyKavithai();
            loadBannerAd();
        }

        cancelButton = (ImageView) rootView.findViewById(R.id.btncancel);
        kavithaiTextView = (TextView) rootView.findViewById(R.id.daily_kavithai_full);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "ev" tells which screen opened this one: 1 is home, 2 is a category list
                Intent i;
                if (Integer.valueOf(eventType) == 1) {
                    i = new Intent(getActivity(), HomeActivity.class);

                } else if (Integer.valueOf(eventType) == 2) {
                    i = new Intent(getActivity(), MainActivity.class);
                    i.putExtra("categoryId", categoryId);
                    i.putExtra("categoryType", categoryType);
                } else {
                    // Any other ev value makes the close icon do nothing.
                    return;
                }
                // The host activity is finished after the new screen starts, so pressing back does
                // not return to this full-screen view.
                startActivity(i);
                getActivity().finish();

            }

        });


        return rootView;
    }


}
