package com.leon.base.utils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.leon.base.listener.OnDownLoadGuideImagesListener;
import com.leon.base.model.Guide;

import java.util.List;

/**
 * Fetches the guide images into Glide's cache before the guide opens, so its pages show at once.
 */
public class DownLoadUtils {

    private static DownLoadUtils instance;

    private DownLoadUtils() {
    }

    public static synchronized DownLoadUtils getInstance() {
        if (instance == null) {
            instance = new DownLoadUtils();
        }
        return instance;
    }

    /**
     * Downloads one image after the other off the main thread; a failed image is skipped. The
     * listener runs once all are done.
     */
    public void downLoadGuideImages(List<Guide> list, Context context, OnDownLoadGuideImagesListener listener) {
        Context app = context.getApplicationContext();
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            for (Guide guide : list) {
                try {
                    Glide.with(app).downloadOnly().load(guide.getBootPageLink()).submit().get();
                } catch (Exception e) {
                    Log.e("download_utils", "guide image " + guide.getBootPageLink(), e);
                }
            }
            listener.onDownloadGuideComplete();
        });
    }
}
