package com.leon.base.ad;

import android.app.Activity;

/**
 * Stand-in for the ad attribution SDK. There is no such SDK here: it starts nothing.
 */
public class AdSparkUtils {

    private static final AdSparkUtils instance = new AdSparkUtils();

    public static AdSparkUtils getInstance() {
        return instance;
    }

    public void initAdSpark(Activity activity) {
    }
}
