/*
 * Turns a list of image addresses into grid cells. getCount sizes the grid, getView builds or
 * reuses one ImageView per position, and getItem links the two so that a position always names the
 * same address. The list reference is stored, not copied, so a later getCount sees anything the
 * caller has added to that same list since.
 */
package com.evberex.karrydriver.social.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Supplies NineGridView's cells: one ImageView per image address, loaded with Glide using the
 * given request and transition options.
 */
public class NineImageAdapter {
    private final Context mContext;
    private final RequestOptions mRequestOptions;
    private final DrawableTransitionOptions mTransitionOptions;
    private final List<String> mImageUrls;

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions transitionOptions, List<String> imageUrls) {
        mContext = context;
        mRequestOptions = requestOptions;
        mTransitionOptions = transitionOptions;
        mImageUrls = imageUrls;
    }

    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing. getItem has
        // no such guard and expects a position below this count.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    public String getItem(int position) {
        return mImageUrls.get(position);
    }

    /**
     * Reuses convertView when it is an ImageView, otherwise makes a new one.
     */
    public View getView(int position, View convertView) {
        ImageView imageView = convertView instanceof ImageView
                ? (ImageView) convertView : new ImageView(mContext);
        // Scale type and background are set again even on a reused view, so a recycled cell keeps
        // no other settings. The grey shows while the image loads.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        // Glide ties the request to the context's lifecycle. Loading into a reused ImageView
        // replaces any earlier request on that view, so a cell never ends up with the previous
        // address's image.
        Glide.with(mContext)
                .load(getItem(position))
                .apply(mRequestOptions)
                .transition(mTransitionOptions)
                .into(imageView);
        return imageView;
    }
}
