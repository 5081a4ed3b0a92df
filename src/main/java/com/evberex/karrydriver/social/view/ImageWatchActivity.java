/*
 * Shows a swipeable set of images, one per page, with the address list and start index read from
 * the launching Intent. The pager adapter builds an ImageView for each page on demand and removes
 * it when the pager discards it. The page listener and the explicit first call to showIndex keep
 * the title in step with the current page. mUriList is set before the adapter is attached, and
 * both the adapter and showIndex read it.
 */
package com.evberex.karrydriver.social.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the "urilist" image addresses, opened at "position". The title shows
 * "n/total"; a tap on an image closes the viewer.
 */
public class ImageWatchActivity extends BaseActivity {
    private List<String> mUriList;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_watch);
        mUriList = (List<String>) getIntent().getSerializableExtra("urilist");
        // A missing extra becomes an empty list, so the pager has no pages and getCount never sees
        // null.
        if (mUriList == null) mUriList = new ArrayList<>();
        int position = getIntent().getIntExtra("position", 0);

        ViewPager vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUriList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView that instantiateItem returns, so an
                // identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageWatchActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page closes the viewer.
                imageView.setOnClickListener(v -> finish());
                Glide.with(ImageWatchActivity.this).load(mUriList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the ImageView from instantiateItem, so it can be removed from the
                // container directly.
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // false jumps to the page without animating. The page listener is not called when the
        // start page is already current, for example position 0, so the title is set explicitly
        // just after.
        vpImage.setCurrentItem(position, false);
        showIndex(vpImage.getCurrentItem());
    }

    private void showIndex(int position) {
        // Turns the 0-based page into a 1-based count. For example, position 2 of 5 images shows
        // "3/5".
        setTitle((position + 1) + "/" + mUriList.size());
    }
}
