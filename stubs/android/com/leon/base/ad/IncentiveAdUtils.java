package com.leon.base.ad;

import android.app.Activity;

import com.leon.base.listener.OnIncentiveAdListener;

/**
 * Stand-in for the ad SDK's reward ad (激励广告). There is no ad SDK here: no ad plays, so it closes
 * at once without a reward and what it would unlock stays locked.
 */
public class IncentiveAdUtils {

    private static final IncentiveAdUtils instance = new IncentiveAdUtils();

    public static IncentiveAdUtils getInstance() {
        return instance;
    }

    public void incentiveAd(Activity activity, String adId, OnIncentiveAdListener listener) {
        listener.onIncentiveAdClose(false);
    }
}
