package com.leon.base.base;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.leon.base.ad.AdKaiPingUtils;
import com.leon.base.event.GromoreInitEvent;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

/**
 * Application base: xUtils, the network watch, the ad SDK start, and the background splash ad when
 * the app comes back to the foreground.
 */
public class BaseApp extends Application implements Application.ActivityLifecycleCallbacks {

    public static BaseApp app;

    private boolean unShowBackAd;
    private boolean isNetworkWatched;
    private int startedActivities;
    private boolean isBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Says so when the network goes away. The watch starts once.
     */
    public void registerNetworkReceiver() {
        if (isNetworkWatched) {
            return;
        }
        isNetworkWatched = true;
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(Network network) {
                new Handler(Looper.getMainLooper()).post(() -> MyToast.show(BaseApp.this, "网络连接已断开，请检查网络"));
            }
        });
    }

    /**
     * While set, coming back from the background shows no ad.
     */
    public void setUnShowBackAd(boolean unShowBackAd) {
        this.unShowBackAd = unShowBackAd;
    }

    /**
     * Stand-in for the ad SDK's start: there is no ad SDK here, so it reports ready at once.
     */
    public void initGromore(Application app, String appName) {
        EventBus.getDefault().post(new GromoreInitEvent());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (isBackground) {
            isBackground = false;
            backgroundAd(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        isBackground = startedActivities == 0;
    }

    /**
     * The background splash ad, unless the pay screen, a permission request or a screen that asks
     * so sent the app away, or the start has not finished.
     */
    private void backgroundAd(Activity activity) {
        SPUtils sp = SPUtils.getInstance(this);
        if (unShowBackAd || sp.getPayBackground() || sp.getPermissionToBack() || !sp.getSplashFinish()) {
            return;
        }
        AdKaiPingUtils.getInstance().showBackgroundAd(activity, sp.getBackgroundFlashAdId());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
