package com.tellarix.look.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The image loader a {@link Banner} shows its images with: each path (a URL or file path) through Glide.
 */
public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }
}
