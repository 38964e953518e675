package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Stand-in for the image picker library, which no registry serves: a small working picker with the
 * members the app calls. It lists the device's images; the chosen paths come back to the caller's
 * onActivityResult under "selectItems".
 */
public class ImagePicker {

    private static final ImagePicker instance = new ImagePicker();

    public String title;
    public int maxCount = 1;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * This picker lists images only, with no camera tile: the next three change nothing.
     */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * The paths chosen before, shown as chosen.
     */
    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = new ArrayList<>(imagePaths);
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
