/*
 * Reports the screen width in pixels from the context's display metrics, through one lazily
 * created shared instance.
 */
package com.leon.base.utils;

import android.content.Context;

public class ScreenUtils {

    private static ScreenUtils instance;

    public static synchronized ScreenUtils getInstance() {
        if (instance == null) {
            instance = new ScreenUtils();
        }
        return instance;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
