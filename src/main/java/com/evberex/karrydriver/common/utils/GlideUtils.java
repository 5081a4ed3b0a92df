/*
 * Loads an image address into an ImageView through Glide, cropped to a circle; the same resource
 * shows while loading and when loading fails.
 */
package com.evberex.karrydriver.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadRoundImg(Context context, String url, ImageView imageView, int placeholderResId) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderResId).error(placeholderResId))
                .into(imageView);
    }
}
