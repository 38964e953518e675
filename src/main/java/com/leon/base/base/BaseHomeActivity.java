/*
 * Base for the home screen that drives its ads. onCreate initializes the Spark SDK, starts the
 * market comment polling and, if SPUtils enables it, shows an interstitial; each resume runs
 * shuangDianVpn and starts looper ads. EventBus handlers react to a comment event by clearing and
 * destroying ads, and to foreground mediation ad events by showing an interstitial. The back key
 * shows an exit ad in the layout given through setAdLayout, if that ad is enabled, and then sends
 * the user to the launcher instead of finishing.
 */
package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.leon.base.ad.AdAppLooperUtils;
import com.leon.base.ad.AdChaPingUtils;
import com.leon.base.ad.AdKaiPingExitAppUtils;
import com.leon.base.ad.AdSparkUtils;
import com.leon.base.event.MarketCommentRemoveAdEvent;
import com.leon.base.event.MediationForegroundAdUnShowEvent;
import com.leon.base.event.MediationForegroundCloseEvent;
import com.leon.base.listener.OnAdKaiPingExitAppListener;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.MarketCommentUtils;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseHomeActivity extends BaseActivity {

    private final String TAG = "home_aty";
    private FrameLayout ad_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already registered this activity with EventBus, so events raised by
        // the ad and polling setup below can reach its handlers.
        super.onCreate(savedInstanceState);
        // SparkSDK初始化
        AdSparkUtils.getInstance().initAdSpark(this);
        // 评论广告轮询
        MarketCommentUtils.getInstance().marketCommentLooperTask(this);
        // 显示插屏广告
        if (SPUtils.getInstance(this).getHomeFlashAdShow()) {
            Log.e(TAG, "################### 1.Home 插屏广告 ###################");
            AdChaPingUtils.getInstance().showAD(BaseHomeActivity.this, SPUtils.getInstance(this).getHomeFlashAdId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketCommentRemoveAdEvent(MarketCommentRemoveAdEvent event) {
        // ad_layout is only set through setAdLayout, so it may still be null here.
        if (ad_layout != null) {
            ad_layout.removeAllViews();
            ad_layout.setVisibility(View.GONE);
        }
        AdChaPingUtils.getInstance().destoryAd();
        AdAppLooperUtils.getInstance(this).onDestory();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppUtils.getInstance().shuangDianVpn(this);
        AdAppLooperUtils.getInstance(this).appLooperAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Looper ads are stopped after BaseActivity has already unregistered from EventBus.
        AdAppLooperUtils.getInstance(this).onDestory();
    }

    /**
     * 中介聚合广告关闭通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediationForegroundCloseEvent(MediationForegroundCloseEvent event) {
        Log.e(TAG, "################### 2.Home 后台开屏广告关闭后弹出插屏广告 ###################");
        if (SPUtils.getInstance(this).getBackgroundFlashShow()) {
            Log.d("back_ad", "HomeActivity 弹出后台开屏关闭广告");
            AdChaPingUtils.getInstance().showAD(BaseHomeActivity.this, SPUtils.getInstance(this).getBackgroundFlashAdId());
        }
    }

    /**
     * 中介聚合广告未展示通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediationForegroundAdUnShowEvent(MediationForegroundAdUnShowEvent event) {
        // Unlike the close event, this also requires getPermissionToBack to be false before the
        // interstitial is shown.
        if (SPUtils.getInstance(this).getBackgroundFlashShow()) {
            if (!SPUtils.getInstance(this).getPermissionToBack()) {
                AdChaPingUtils.getInstance().showAD(BaseHomeActivity.this, SPUtils.getInstance(this).getBackgroundFlashAdId());
            }
        }
    }

    /**
     * A back key press is consumed and never reaches the default handling that would finish the
     * activity; any other key returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitAppAd();
            flag = true;
        }
        return flag;
    }

    protected void setAdLayout(FrameLayout ad_layout) {
        this.ad_layout = ad_layout;
    }

    /**
     * 退出App开屏广告
     */
    private void exitAppAd() {
        // The exit ad runs only when it is enabled and ad_layout is set; in that case the launcher
        // is shown once the ad reports closing, otherwise it is shown immediately.
        if (SPUtils.getInstance(this).getExitAppAdShow()) {
            if (ad_layout != null) {
                Log.e(TAG, "################### 3.Home 退出app开屏广告 ###################");
                AdKaiPingExitAppUtils.getInstance(new OnAdKaiPingExitAppListener() {
                    @Override
                    public void onAdClose() {
                        backToDesktop();
                    }
                }).showAd(this, SPUtils.getInstance(this).getExitAppAdId(), ad_layout);
            } else {
                backToDesktop();
            }
        } else {
            backToDesktop();
        }
    }

    /**
     * Brings the launcher forward with a home intent instead of finishing, so this activity stays
     * in its task.
     */
    private void backToDesktop() {
        if (ad_layout != null) {
            ad_layout.removeAllViews();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
