package com.leon.base.ad;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitial ad (插屏广告). There is no ad SDK here: it shows nothing.
 */
public class AdChaPingUtils {

    private static final AdChaPingUtils instance = new AdChaPingUtils();

    public static AdChaPingUtils getInstance() {
        return instance;
    }

    public void showAD(Activity activity, String adId) {
    }

    public void destoryAd() {
    }
}
