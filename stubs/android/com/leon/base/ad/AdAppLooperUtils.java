package com.leon.base.ad;

import android.content.Context;

/**
 * Stand-in for the ad SDK's looping ads (轮询广告). There is no ad SDK here: it shows nothing.
 */
public class AdAppLooperUtils {

    private static final AdAppLooperUtils instance = new AdAppLooperUtils();

    public static AdAppLooperUtils getInstance(Context context) {
        return instance;
    }

    public void appLooperAd() {
    }

    public void onDestory() {
    }
}
