/*
 * Base splash screen that runs startup as a chain of EventBus handlers on the main thread.
 * splashInit starts the app interface call. SplashAppInterfaceEvent then calls AppUtils.init,
 * SplashOaidEvent calls shuangDianVpn, SplashVpnEvent loads the ad config, and SplashAdConfigEvent
 * either initializes the Gromore SDK or moves on to pageJump. GromoreInitEvent and
 * SplashAdCloseEvent show the splash ad or the second splash ad, and pageJump either fetches the
 * guide config or calls goHome. A guide result with images leads to the image download and then to
 * goGuide with the list as JSON; subclasses override goHome and goGuide to navigate.
 */
package com.leon.base.base;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.leon.base.ad.AdKaiPingSecondUtils;
import com.leon.base.ad.AdKaiPingUtils;
import com.leon.base.event.GromoreInitEvent;
import com.leon.base.event.GuideEvent;
import com.leon.base.event.GuideImageDownloadEvent;
import com.leon.base.event.SplashAdCloseEvent;
import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.event.SplashAppInterfaceEvent;
import com.leon.base.event.SplashOaidEvent;
import com.leon.base.event.SplashVpnEvent;
import com.leon.base.listener.OnAdKaiPingSecondListener;
import com.leon.base.listener.OnDownLoadGuideImagesListener;
import com.leon.base.model.Guide;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.DownLoadUtils;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseSplashActivity extends BaseActivity {

    private final String TAG = "base_splash";
    private FrameLayout ad_layout;
    private boolean isAppInterface;
    private boolean isOaid;
    private boolean isVpn;
    private boolean isAdConfig;
    private boolean isGromore;
    private boolean isAdClose;
    private Application app;
    private List<Guide> guideList;
    private String appName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检测当前网络
        BaseApp.app.registerNetworkReceiver();
        // 开屏页面未跳转
        SPUtils.getInstance(BaseSplashActivity.this).setSplashFinish(false);
    }

    /**
     * Paired with the false set in onCreate, so the stored flag reads false for the whole life of
     * this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 开屏页面跳转
        SPUtils.getInstance(BaseSplashActivity.this).setSplashFinish(true);
    }

    /**
     * Subclasses must call this to start the chain. app and appName are later passed to
     * initGromore, and ad_layout hosts both splash ads and is cleared without a null check when
     * the first ad closes.
     */
    protected void splashInit(Application app, FrameLayout ad_layout, String appName) {
        this.app = app;
        this.ad_layout = ad_layout;
        this.appName = appName;
        Log.e(TAG, "BaseSplashActivity splashInit appName " + this.appName);
        // 开始 应用程序接口
        HttpUtils.getInstance().appInterface(BaseSplashActivity.this);
    }

    /**
     * 1.应用程序接口
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAppInterfaceEvent(SplashAppInterfaceEvent event) {
        // Each stage flag is set on first delivery and never reset, so a repeated event of the
        // same type is ignored for the life of this activity.
        if (!isAppInterface) {
            isAppInterface = true;
            Log.e(TAG, "***************************** 1.SplashAppInterfaceEvent *****************************");
            AppUtils.getInstance().init(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashOaidEvent(SplashOaidEvent event) {
        if (!isOaid) {
            isOaid = true;
            Log.e(TAG, "***************************** 2.SplashOaidEvent *****************************");
            AppUtils.getInstance().shuangDianVpn(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashVpnEvent(SplashVpnEvent event) {
        if (!isVpn) {
            isVpn = true;
            Log.e(TAG, "***************************** 3.SplashVpnEvent *****************************");
            AppUtils.getInstance().adConfig(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAdConfigEvent(SplashAdConfigEvent event) {
        if (!isAdConfig) {
            isAdConfig = true;
            Log.e(TAG, "***************************** 4.SplashAdConfigEvent *****************************" + " adSDKInit " + SPUtils.getInstance(BaseSplashActivity.this).getAdSDKInit() + " , gromoreAppId is empty " + TextUtils.isEmpty(SPUtils.getInstance(BaseSplashActivity.this).getGromoreAppId()));
            Log.d(TAG, "当前渠道 " + Utils.getInstance().getChannelName(BaseSplashActivity.this) + " , 是否初始化穿山甲SDK " + SPUtils.getInstance(BaseSplashActivity.this).getAdSDKInit());
            // 是否初始化广告SDK
            if (SPUtils.getInstance(BaseSplashActivity.this).getAdSDKInit()) {
                // 初始化聚合广告SDK
                BaseApp.app.initGromore(app, appName);
            } else {
                // With the ad SDK disabled, both ad stages are skipped and the flow goes straight
                // to pageJump.
                Log.e(TAG, "----> goHome");
                pageJump();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gromoreInitEvent(GromoreInitEvent event) {
        if (!isGromore) {
            isGromore = true;
            Log.e(TAG, "***************************** 5.GromoreInitEvent ***************************** SplashAdShow " + SPUtils.getInstance(BaseSplashActivity.this).getSplashAdShow());
            // This branch does not call pageJump itself; leaving the splash then depends on a
            // later event, such as SplashAdCloseEvent, reaching this activity.
            if (SPUtils.getInstance(BaseSplashActivity.this).getSplashAdShow()) {
                Log.d(TAG, "开屏广告");
                AdKaiPingUtils.getInstance().showAd(BaseSplashActivity.this, SPUtils.getInstance(BaseSplashActivity.this).getSplashAdId(), ad_layout);
            } else {
                // With no first splash ad, the second one is shown directly and pageJump runs when
                // its listener reports close.
                if (SPUtils.getInstance(BaseSplashActivity.this).getSplashSecondAdShow()) {
                    Log.e(TAG, "***************************** 7.AdKaiPingSecond ***************************** 1 ");
                    AdKaiPingSecondUtils.getInstance(new OnAdKaiPingSecondListener() {
                        @Override
                        public void onAdClose() {
                            //跳转页面
                            pageJump();
                        }
                    }).showAd(BaseSplashActivity.this, SPUtils.getInstance(BaseSplashActivity.this).getSplashSecondAdId(), ad_layout);
                } else {
                    pageJump();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAdCloseEvent(SplashAdCloseEvent event) {
        if (!isAdClose) {
            isAdClose = true;
            // 关闭广告移除布局
            ad_layout.removeAllViews();

            Log.e(TAG, "***************************** 6.SplashAdCloseEvent *****************************");
            // The second splash ad reuses the emptied layout, and pageJump waits for its close
            // callback.
            if (SPUtils.getInstance(BaseSplashActivity.this).getSplashSecondAdShow()) {
                Log.e(TAG, "***************************** 7.AdKaiPingSecond ***************************** 2 ");
                AdKaiPingSecondUtils.getInstance(new OnAdKaiPingSecondListener() {
                    @Override
                    public void onAdClose() {
                        pageJump();
                    }
                }).showAd(BaseSplashActivity.this, SPUtils.getInstance(BaseSplashActivity.this).getSplashSecondAdId(), ad_layout);
            } else {
                pageJump();
            }
        }

    }

    /**
     * If the guide has not been shown yet, the guide config is requested and the decision moves to
     * guideEvent; otherwise goHome runs at once.
     */
    private void pageJump() {
        Log.e(TAG, "***************************** 8.pageJump ***************************** guideIsShow " + SPUtils.getInstance(BaseSplashActivity.this).getGuideIsShow());
        if (!SPUtils.getInstance(BaseSplashActivity.this).getGuideIsShow()) {
            HttpUtils.getInstance().guideConfig(BaseSplashActivity.this);
        } else {
            goHome();
        }
    }

    /**
     * The default only logs; a subclass overrides it to open its home screen.
     */
    protected void goHome() {
        Log.d("splash_aty", "===============> goHome");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideEvent(GuideEvent event) {
        // Kept in a field because downloadGuide and its completion callback read it after this
        // handler returns.
        guideList = event.getList();
        Log.d("splash_aty", "引导页" + event.isSuccess());
        // 引导页未显示过 && 引导页配置获取成功 && 引导页数量 > 0 时下载引导图
        if (SPUtils.getInstance(BaseSplashActivity.this).getGuideIsShow() || !event.isSuccess() || guideList == null || guideList.size() <= 0) {
            // For example, a successful response with zero guides still goes home, as does any
            // failure or a guide that was already shown.
            goHome();
        } else {
            downloadGuide();
        }
    }

    private void downloadGuide() {
        DownLoadUtils.getInstance().downLoadGuideImages(guideList, this, new OnDownLoadGuideImagesListener() {
            @Override
            public void onDownloadGuideComplete() {
                // Posting instead of calling goGuide directly means the MAIN-mode handler below
                // runs goGuide on the main thread, whatever thread the download callback uses.
                EventBus.getDefault().post(new GuideImageDownloadEvent(GsonUtil.objectToString(guideList)));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideImageDownloadEvent(GuideImageDownloadEvent event) {
        goGuide(event.getGuide_list());
    }

    /**
     * Receives the guide list serialized to JSON by GsonUtil.
     */
    protected void goGuide(String guideList) {
        Log.d("splash_aty", "===============> goGuide");
    }

}
