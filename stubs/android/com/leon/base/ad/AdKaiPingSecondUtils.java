package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.base.listener.OnAdKaiPingSecondListener;

/**
 * Stand-in for the ad SDK's second splash ad (第二开屏广告). There is no ad SDK here: it shows no ad and
 * reports at once that the ad closed, so the flows go on.
 */
public class AdKaiPingSecondUtils {

    private final OnAdKaiPingSecondListener listener;

    private AdKaiPingSecondUtils(OnAdKaiPingSecondListener listener) {
        this.listener = listener;
    }

    public static AdKaiPingSecondUtils getInstance(OnAdKaiPingSecondListener listener) {
        return new AdKaiPingSecondUtils(listener);
    }

    public void showAd(Activity activity, String adId, FrameLayout adLayout) {
        listener.onAdClose();
    }
}
