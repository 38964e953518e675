package com.leon.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.leon.base.event.MarketCommentRemoveAdEvent;
import com.leon.base.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Rating in the app store. Coming back from the store page removes the home screen's ads.
 */
public class MarketCommentUtils {

    private static MarketCommentUtils instance;
    private boolean isCommenting;
    private Application looperApp;

    private MarketCommentUtils() {
    }

    public static synchronized MarketCommentUtils getInstance() {
        if (instance == null) {
            instance = new MarketCommentUtils();
        }
        return instance;
    }

    /**
     * Opens the store page of this app; without a store app it only says so.
     */
    public void marketComment(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            MyToast.show(activity, "您的手机没有安装应用市场");
            return;
        }
        isCommenting = true;
        activity.startActivity(intent);
    }

    /**
     * Watches the app's screens: the first one to resume after the store page was opened posts
     * MarketCommentRemoveAdEvent, once per visit to the store. The watch starts once per app.
     */
    public void marketCommentLooperTask(Activity activity) {
        if (looperApp == activity.getApplication()) {
            return;
        }
        looperApp = activity.getApplication();
        looperApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (isCommenting) {
                    isCommenting = false;
                    EventBus.getDefault().post(new MarketCommentRemoveAdEvent());
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
