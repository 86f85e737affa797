/*
 * Pager adapter that gives each ImageItem in the list its own page. Each page is an inflated
 * layout whose image view Picasso fills from AppUrls.imagesUrl followed by the item's file name.
 * The inflated layout itself serves as the page key, so instantiateItem adds and returns it,
 * destroyItem removes it, and isViewFromObject matches by identity.
 */
package com.melvoria.kavithaisaral.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.melvoria.kavithaisaral.AppUrls;
import com.melvoria.kavithaisaral.R;
import com.melvoria.kavithaisaral.network.model.ImageItem;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<ImageItem> items;

    public ImagePagerAdapter(Context context, List<ImageItem> items, ViewPager viewPager) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed to the constructor, which is kept by reference.
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        String imageBaseUrl = AppUrls.imagesUrl;
        LayoutInflater inflater = LayoutInflater.from(context);

        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.viewpager_content_item, container, false);
        final ImageView imageView = (ImageView) layout.findViewById(R.id.image_content);

        ImageItem item = items.get(position);

        Picasso.with(context)
                .load(imageBaseUrl + item.getImageName())
                .into(imageView);

        // A tap only shows a hint toast; the user moves between pages by swiping.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(context,"Swipe for more images",Toast.LENGTH_SHORT).show();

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
        return view == object;
    }
}
