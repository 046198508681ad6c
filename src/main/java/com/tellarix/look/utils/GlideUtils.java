/*
 * Wraps Glide so that each call starts a load bound to the ImageView's context and ends by loading
 * into that view. The corner form converts its dp radius to pixels through Utils.dpToPx, and the
 * two-argument form fixes the radius at 2 dp.
 */
package com.tellarix.look.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loads: plain, round, or with rounded corners (radius in dp). A url may also be a file path.
 */
public class GlideUtils {

    public static void setImages(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void setImages(int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * circleCropTransform crops the image to a circle inside the view's bounds.
     */
    public static void setImageCircle(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void setImageFillet(int radius, String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Utils.dpToPx(radius)))).into(imageView);
    }

    public static void setImageFillet(String url, ImageView imageView) {
        setImageFillet(2, url, imageView);
    }
}
