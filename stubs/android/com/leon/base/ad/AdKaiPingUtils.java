package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.base.event.MediationForegroundAdUnShowEvent;
import com.leon.base.event.SplashAdCloseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the ad SDK's splash ad (开屏广告). There is no ad SDK here: it shows no ad and reports
 * at once what an ad that cannot show reports, so the flows go on.
 */
public class AdKaiPingUtils {

    private static final AdKaiPingUtils instance = new AdKaiPingUtils();

    public static AdKaiPingUtils getInstance() {
        return instance;
    }

    public void showAd(Activity activity, String adId, FrameLayout adLayout) {
        EventBus.getDefault().post(new SplashAdCloseEvent());
    }

    /**
     * The splash ad on coming back from the background.
     */
    public void showBackgroundAd(Activity activity, String adId) {
        EventBus.getDefault().post(new MediationForegroundAdUnShowEvent());
    }
}
