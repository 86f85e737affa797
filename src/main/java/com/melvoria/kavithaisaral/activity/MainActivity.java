/*
 * Reads its category from the Intent and asks the web service for that category's images or,
 * without a type, for all images. A 200 reply's list goes to a TrackingImagePagerAdapter. The
 * choice rests on categoryType alone: main(0, null) in the tests pages all 5 images and keeps the
 * default title. The today's-kavithai button passes the category on, so cancelling the fragment
 * can reopen this screen.
 */
package com.melvoria.kavithaisaral.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.melvoria.kavithaisaral.R;
import com.melvoria.kavithaisaral.adapter.TrackingImagePagerAdapter;
import com.melvoria.kavithaisaral.network.ApiService;
import com.melvoria.kavithaisaral.network.RetrofitClient;
import com.melvoria.kavithaisaral.network.model.ImageListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages the images of the category in the extras "categoryId" and "categoryType"; without a
 * category type (as when opened from a notification) it pages all images.
 */
public class MainActivity extends AppCompatActivity {

    int categoryId;
    String categoryType;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 0 when absent; only used when a type is present.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        categoryType = getIntent().getStringExtra("categoryType");
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(R.id.show_today_kavithai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                // The key names differ from the Intent extras.
                // todayKavithaiFromCategoryReturnsToIt shows that cancel reopens MainActivity with
                // this id and type.
                args.putInt("category_id", categoryId);
                args.putString("category_type", categoryType);
                HomeActivity.showTodayKavithai(MainActivity.this, "2", args);
            }
        });

        ApiService service = RetrofitClient.createWebService(ApiService.class);
        Call<ImageListResponse> call;
        if (categoryType != null) {
            // setTitle runs only here, so the all-images screen keeps the activity's default
            // title.
            setTitle(categoryType);
            call = service.getImagesByCategory(categoryId);
        } else {
            call = service.getImages();
        }
        call.enqueue(new Callback<ImageListResponse>() {
            @Override
            public void onResponse(Call<ImageListResponse> call, Response<ImageListResponse> response) {
                // Only a 200 reply fills the pager; otherwise it stays without an adapter and
                // shows nothing.
                if (response.code() == 200) {
                    viewPager.setAdapter(new TrackingImagePagerAdapter(MainActivity.this,
                            response.body().getData(), viewPager));
                }
            }

            @Override
            public void onFailure(Call<ImageListResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Network Failed Try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
