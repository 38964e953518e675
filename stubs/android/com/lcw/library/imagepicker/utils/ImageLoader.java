package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Part of the image picker stand-in (see ImagePicker): how the picker loads a thumbnail.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
