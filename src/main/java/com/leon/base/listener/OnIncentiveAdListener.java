/*
 * Called when the ad closes; isReward says whether it counts as rewarded.
 */
package com.leon.base.listener;

public interface OnIncentiveAdListener {
    void onIncentiveAdClose(boolean isReward);
}
