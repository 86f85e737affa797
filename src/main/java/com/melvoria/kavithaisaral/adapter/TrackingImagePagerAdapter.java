/*
 * Builds pages the same way as the plain image pager: each ImageItem becomes an inflated layout
 * that Picasso fills from AppUrls.imagesUrl plus the item's file name, and that layout object is
 * the page key. The difference is that a tap on an image first logs a Firebase Analytics event
 * named swipe_image_click, which carries the current local time as text, and then shows the hint
 * toast.
 */
package com.melvoria.kavithaisaral.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.melvoria.kavithaisaral.AppUrls;
import com.melvoria.kavithaisaral.R;
import com.melvoria.kavithaisaral.network.model.ImageItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TrackingImagePagerAdapter extends PagerAdapter {
    private Context context;
    private String imageBaseUrl;
    private List<ImageItem> items;

    public TrackingImagePagerAdapter(Context context, List<ImageItem> items, ViewPager viewPager) {

        this.context = context;
        this.items = items;
    }

    /**
     * Logs eventName with a single "time" parameter. The analytics instance is fetched on each
     * call rather than kept in a field.
     */
    private void trackEvent(String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        String dateTime;
        // The pattern gives weekday, day, month name, year and 24-hour hours and minutes. Because
        // it uses the default locale, the day and month names follow the device's language.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        Calendar calobj = Calendar.getInstance();
        dateTime = sdf.format(calobj.getTime());
        Bundle bundle = new Bundle();
        bundle.putString("time", dateTime);
        firebaseAnalytics.logEvent(eventName, bundle);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The base URL is read again for every page, so a change to AppUrls.imagesUrl applies to
        // pages created after it.
        imageBaseUrl = AppUrls.imagesUrl;
        LayoutInflater inflater = LayoutInflater.from(context);

        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.viewpager_content_item, container, false);
        final ImageView imageView = (ImageView) layout.findViewById(R.id.image_content);

        ImageItem item = items.get(position);

        Picasso.with(context)
                .load(imageBaseUrl + item.getImageName())
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap logs one event and then shows the toast.
                trackEvent("swipe_image_click");
                Toast.makeText(context, "Swipe for more images", Toast.LENGTH_SHORT).show();

            }
        });
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when they are the same layout object returned by
        // instantiateItem.
        return view == object;
    }
}
