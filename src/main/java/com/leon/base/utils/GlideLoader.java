/*
 * The picker calls loadImage for each tile. Glide.with(imageView) ties the request to that view's
 * host, and into() cancels any earlier load into a reused view.
 */
package com.leon.base.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Loads the image picker's thumbnails with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).into(imageView);
    }
}
