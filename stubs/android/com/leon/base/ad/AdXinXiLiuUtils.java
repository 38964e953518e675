package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's feed ad (信息流广告). There is no ad SDK here: it shows nothing.
 */
public class AdXinXiLiuUtils {

    private static final AdXinXiLiuUtils instance = new AdXinXiLiuUtils();

    public static AdXinXiLiuUtils getInstance() {
        return instance;
    }

    public void showAd(Activity activity, String adId, FrameLayout adLayout) {
    }
}
