package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.base.listener.OnAdKaiPingExitAppListener;

/**
 * Stand-in for the ad SDK's exit splash ad (退出开屏广告). There is no ad SDK here: it shows no ad and
 * reports at once that the ad closed, so the flows go on.
 */
public class AdKaiPingExitAppUtils {

    private final OnAdKaiPingExitAppListener listener;

    private AdKaiPingExitAppUtils(OnAdKaiPingExitAppListener listener) {
        this.listener = listener;
    }

    public static AdKaiPingExitAppUtils getInstance(OnAdKaiPingExitAppListener listener) {
        return new AdKaiPingExitAppUtils(listener);
    }

    public void showAd(Activity activity, String adId, FrameLayout adLayout) {
        listener.onAdClose();
    }
}
