/*
 * A lazily created singleton whose steps report back only through EventBus, never by return value.
 * The start-up steps init, shuangDianVpn and adConfig store what they learn in SPUtils, then post
 * a Splash event whatever the lookup found, so a waiting screen can move on. The policy methods
 * post a ProxyEvent with a title and an address from SPUtils. feedback and the two order methods
 * send a POST on the ThreadPoolUtils executor and post their result event from that thread, on
 * success or failure.
 */
package com.leon.base.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.leon.base.event.AliPayOrderEvent;
import com.leon.base.event.FeedbackResultEvent;
import com.leon.base.event.ProxyEvent;
import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.event.SplashOaidEvent;
import com.leon.base.event.SplashVpnEvent;
import com.leon.base.event.WechatPayOrderEvent;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.model.WxPayInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * App-level steps: device id, VPN check, ad config for the start, policy pages, feedback and the
 * membership orders.
 */
public class AppUtils {

    private static AppUtils instance;

    private AppUtils() {
    }

    /**
     * synchronized makes the first creation happen once even when several threads call at once;
     * every later call returns the same object.
     */
    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * The device id that an OAID SDK would give. There is no such SDK here, so it is Android's own
     * id.
     */
    public void init(Activity activity) {
        // The id is written before the event is posted, so a subscriber reading SPUtils sees the
        // new value.
        SPUtils.getInstance(activity).setOaid(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        EventBus.getDefault().post(new SplashOaidEvent());
    }

    /**
     * 是否开启VPN
     */
    public void shuangDianVpn(Activity activity) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        // With no active network, capabilities stays null and false is stored: no network counts
        // as no VPN.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        // Only the active network's transports are checked, and the flag is saved before
        // SplashVpnEvent so subscribers can read it.
        SPUtils.getInstance(activity).setVpn(capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
        EventBus.getDefault().post(new SplashVpnEvent());
    }

    /**
     * The start's ad config step: SplashAdConfigEvent follows the answer, or the failure.
     */
    public void adConfig(Activity activity) {
        HttpUtils.getInstance().adConfig(activity, new OnHttpListener() {
            @Override
            public void onSuccess(String json) {
                // The JSON is not read here; both branches post the same event, so the start goes
                // on whether or not the config arrived.
                EventBus.getDefault().post(new SplashAdConfigEvent());
            }

            @Override
            public void onError(Throwable t) {
                EventBus.getDefault().post(new SplashAdConfigEvent());
            }
        });
    }

    /**
     * Each policy method pairs a fixed title with its stored address; opening the page is left to
     * whichever subscriber takes the ProxyEvent.
     */
    public void yinSiZhengCe(Context context) {
        EventBus.getDefault().post(new ProxyEvent("隐私政策", SPUtils.getInstance(context).getPrivacyUrl()));
    }

    public void yongHuXieYi(Context context) {
        EventBus.getDefault().post(new ProxyEvent("用户协议", SPUtils.getInstance(context).getAgreementUrl()));
    }

    public void sdkList(Context context) {
        EventBus.getDefault().post(new ProxyEvent("第三方SDK列表", SPUtils.getInstance(context).getSdkListUrl()));
    }

    public void gongXiangQingDan(Context context) {
        EventBus.getDefault().post(new ProxyEvent("个人信息共享清单", SPUtils.getInstance(context).getSharedListUrl()));
    }

    public void huiYuanFuWuXieYi(Context context) {
        EventBus.getDefault().post(new ProxyEvent("会员服务协议", SPUtils.getInstance(context).getMemberAgreementUrl()));
    }

    public void feedback(Context context, String message, String type, String contact, String urls) {
        // Runs on the pool so the network call stays off the caller's thread. The event is posted
        // from that worker thread, so subscribers that touch views need a main-thread mode.
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            try {
                JsonObject answer = HttpUtils.getInstance().post(context, "api/feedback", "message", message, "type", type, "contact", contact, "urls", urls);
                // A missing "msg" makes get return null and getAsString throw, and the catch then
                // turns that into a failed event.
                EventBus.getDefault().post(new FeedbackResultEvent(true, answer.get("msg").getAsString()));
            } catch (Exception e) {
                // e.getMessage() can be null, so the event's message can be null too.
                EventBus.getDefault().post(new FeedbackResultEvent(false, e.getMessage()));
            }
        });
    }

    public void wechatPayOrder(Context context, long vipId) {
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            try {
                // vipId is sent as its decimal text, for example 12 becomes "12".
                JsonObject answer = HttpUtils.getInstance().post(context, "api/order/wechat", "vipId", String.valueOf(vipId));
                // data is turned back into JSON text and parsed into WxPayInfo, whose fields
                // follow WxPay's names, including "package".
                WxPayInfo info = GsonUtil.stringToObject(answer.get("data").toString(), WxPayInfo.class);
                EventBus.getDefault().post(new WechatPayOrderEvent(true, info, answer.get("msg").getAsString()));
            } catch (Exception e) {
                EventBus.getDefault().post(new WechatPayOrderEvent(false, null, e.getMessage()));
            }
        });
    }

    public void aliPayOrder(Context context, long vipId) {
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            try {
                JsonObject answer = HttpUtils.getInstance().post(context, "api/order/alipay", "vipId", String.valueOf(vipId));
                // Only the orderInfo string inside data is kept. A missing or non-object data
                // throws here and ends in the catch.
                String orderInfo = answer.getAsJsonObject("data").get("orderInfo").getAsString();
                EventBus.getDefault().post(new AliPayOrderEvent(true, orderInfo, answer.get("msg").getAsString()));
            } catch (Exception e) {
                // A failure carries a null orderInfo, so subscribers must check isSuccess before
                // using it.
                EventBus.getDefault().post(new AliPayOrderEvent(false, null, e.getMessage()));
            }
        });
    }

    /**
     * Stand-in for the ad attribution SDK's purchase report: there is no such SDK here, so it
     * reports nothing.
     */
    public void vipPayEventAdSpark(Activity activity) {
    }
}
