/*
 * Builds the home screen in two stages. The today's-kavithai button works at once and lays
 * FullScreenFragment over the screen with event "1". The category buttons get no listener until
 * the category list arrives. Only a 200 reply wires each one to open MainActivity with that
 * category's server id and type, and a failed call only shows a toast. MainActivity reuses
 * showTodayKavithai with event "2" and its own category.
 */
package com.melvoria.kavithaisaral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.melvoria.kavithaisaral.FullScreenFragment;
import com.melvoria.kavithaisaral.R;
import com.melvoria.kavithaisaral.network.ApiService;
import com.melvoria.kavithaisaral.network.RetrofitClient;
import com.melvoria.kavithaisaral.network.model.CategoryList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Offers the image categories, each opening MainActivity with the category's id as the server knows
 * it, and today's kavithai.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Kept parallel to categoryTypes and to the order in which the reply's ids are read: index i
     * joins a button, its type and its id, so all three must change together.
     */
    private static final int[] categoryButtons = {R.id.love, R.id.life, R.id.family, R.id.friend, R.id.nature, R.id.greeting};
    private static final String[] categoryTypes = {"love", "life", "family", "friend", "nature", "greeting"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.show_today_kavithai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTodayKavithai(HomeActivity.this, "1", new Bundle());
            }
        });

        ApiService service = RetrofitClient.createWebService(ApiService.class);
        service.getImagesDataByLevel().enqueue(new Callback<CategoryList>() {
            @Override
            public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                // Any other status, such as 404, leaves the category buttons without listeners, so
                // taps on them do nothing.
                if (response.code() == 200) {
                    CategoryList list = response.body();
                    String[] categoryIds = {list.getLove(), list.getLife(), list.getFamily(),
                            list.getFriend(), list.getNature(), list.getGreeting()};
                    for (int i = 0; i < categoryButtons.length; i++) {
                        // A new final Intent on each pass, so every listener keeps its own
                        // category.
                        final Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                        // The server sends ids as strings. With the test data the greeting button,
                        // index 5, gets categoryId 6, not 5.
                        intent.putExtra("categoryId", Integer.parseInt(categoryIds[i]));
                        intent.putExtra("categoryType", categoryTypes[i]);
                        findViewById(categoryButtons[i]).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryList> call, Throwable t) {
                Toast.makeText(HomeActivity.this, "Network Failed Try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows FullScreenFragment over the activity's screen with "ev" set to eventType. */
    static void showTodayKavithai(AppCompatActivity activity, String eventType, Bundle args) {
        FullScreenFragment fragment = new FullScreenFragment();
        // Written into the caller's Bundle, which MainActivity has already filled with its
        // category.
        args.putString("ev", eventType);
        fragment.setArguments(args);
        // replace, not add, so a second tap swaps in a fresh fragment. commit runs later on the
        // main looper, which is why the tests idle it.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
