/*
 * Wraps payment, sign-in and sharing calls to the WeChat and Alipay SDKs behind one lazily created
 * singleton. The two WeChat payment methods copy server-supplied order fields into a PayReq and
 * send it through a newly created API object on each call. Login and sharing reuse the single
 * IWXAPI cached by getWx_api. Alipay payment runs the blocking SDK call on a pooled thread and
 * reports the status code to a listener on the main thread. The WeChat methods catch their
 * exceptions and only print or log them, so callers get no failure signal from them.
 */
package com.obravo.xchtpfy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.leon.base.model.Share;
import com.leon.base.model.WxPay;
import com.leon.base.model.WxPayInfo;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class WxAliUtils {

    private static final String TAG = "wx_ali_utils";
    private static WxAliUtils instance;
    /**
     * Built on first use by getWx_api and then kept for the life of the singleton; the payment
     * methods do not use it.
     */
    private IWXAPI wx_api = null;
    private LoginSuccessListener loginSuccessListener;

    private WxAliUtils() {
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot each create an
     * instance; the first call creates it and later calls return the same object.
     */
    public static synchronized WxAliUtils getInstance() {
        if (instance == null) {
            instance = new WxAliUtils();
        }
        return instance;
    }

    /**
     * Sends a WeChat payment request built from an order whose fields were already signed
     * elsewhere; only the sign field carries that signature, and the request is not re-signed
     * here.
     */
    public void payWx(Context context, WxPay wxPay) {

        try {

            // Builds a new API object with signature checking on, using the stored app id, rather
            // than the cached one from getWx_api, so each payment registers again.
            IWXAPI wxWechatApi = WXAPIFactory.createWXAPI(context, SPUtils.getInstance(context).getWechatAppId(), true);
            wxWechatApi.registerApp(SPUtils.getInstance(context).getWechatAppId());

            String appId = wxPay.getAppid();                               // wx申请的appId
            String partnerId = wxPay.getPartnerid();                      //微信支付分配的商户号
            String prePayId = wxPay.getPrepayid();                            //预支付交易会话ID
            String packageValue = wxPay.getPackageX();                     //扩展字段
            String nonceStr = wxPay.getNoncestr();                           //随机字符串
            String timeStamp = wxPay.getTimestamp();                             //时间戳
            String sign = wxPay.getSign();                                 //签名
            //调起微信支付，拉起微信支付接口参数赋值
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prePayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.extData = "同传声译";
            req.sign = sign;
            // The boolean only tells whether the request was handed to WeChat, not whether the
            // payment succeeded.
            boolean registerInfo = wxWechatApi.sendReq(req);                            //拉起微信支付接口

            Log.e(TAG, "微信支付结果:" + registerInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts an Alipay payment for an already signed order string; the listener may be null, in
     * which case the result is only logged.
     */
    public void aliPay(final Activity activity, final String payInfo, final OnAlipayResultListener listener) {
        try {

            // payV2 blocks until the user leaves the payment screen, so it runs on a pool thread
            // instead of the caller's.
            ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map result = alipay.payV2(payInfo, true);

                    Log.e("alipay_pay","result "+ GsonUtil.objectToString(result));

                    // The result map carries the outcome as a string code under resultStatus.
                    final String resultStatus = (String) result.get("resultStatus");

                    // An empty or missing status gives no callback at all, so the listener hears
                    // nothing in that case.
                    if (!TextUtils.isEmpty(resultStatus)) {
                        if (null != listener) {
                            // Posts to the main looper so the listener can touch views; "9000"
                            // maps to success, "8000" to pending, and any other non-empty code,
                            // such as "6001", to error.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    switch (resultStatus) {
                                        case "9000":
                                            //支付成功
                                            listener.onAlipaySuccess();
                                            Log.d("alipay_pay", "支付成功");
                                            break;
                                        case "8000":
                                            //支付结果确认中
                                            listener.onAlipaying();
                                            Log.d("alipay_pay", "支付结果确认中");
                                            break;
                                        default:
                                            //支付失败
                                            listener.onAlipayError();
                                            Log.d("alipay_pay", "支付失败");
                                            break;

                                    }
                                }
                            });
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 阿里支付的回调
     */
    public interface OnAlipayResultListener {

        void onAlipaySuccess();

        void onAlipayError();

        void onAlipaying();

    }

    /**
     * Same flow as payWx but takes a WxPayInfo, sets a different extData, and logs the app id, the
     * full request and any exception.
     */
    public void wxPay(Context context, WxPayInfo payInfo) {

        Log.d("wechat_pay_order", "wechat_app_id " + SPUtils.getInstance(context).getWechatAppId());

        try {

            IWXAPI wxWechatApi = WXAPIFactory.createWXAPI(context, SPUtils.getInstance(context).getWechatAppId(), true);
            wxWechatApi.registerApp(SPUtils.getInstance(context).getWechatAppId());

            String appId = payInfo.getAppid();                               // wx申请的appId
            String partnerId = payInfo.getPartnerid();                      //微信支付分配的商户号
            String prePayId = payInfo.getPrepayid();                            //预支付交易会话ID
            String packageValue = payInfo.getPackageX();                     //扩展字段
            String nonceStr = payInfo.getNoncestr();                           //随机字符串
            String timeStamp = payInfo.getTimestamp();                             //时间戳
            String sign = payInfo.getSign();                                 //签名

            //调起微信支付，拉起微信支付接口参数赋值
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prePayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.extData = "微信支付";
            req.sign = sign;

            Log.d("wechat_pay", "翻译微信支付参数 " +GsonUtil.objectToString(req));

            boolean registerInfo = wxWechatApi.sendReq(req);                            //拉起微信支付接口

            Log.d("wechat_pay", "是否拉起微信进行支付:" + registerInfo);

        } catch (Exception e) {
            Log.e("wechat_pay_order", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Starts WeChat sign-in with the snsapi_userinfo scope through the cached API.
     */
    public void wxSendReq(Context context) {
        try {
            boolean b = getWx_api(context).registerApp(SPUtils.getInstance(context).getWechatAppId());

            Log.d(TAG, "wechat_id " + SPUtils.getInstance(context).getWechatAppId());

            Log.d(TAG, "wx register:" + b);

            // When WeChat is not installed this returns without any message to the user, unlike
            // shareWX, which shows a toast.
            if (!getWx_api(context).isWXAppInstalled()) {
                return;
            }

            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            getWx_api(context).sendReq(req);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }




    /**
     * Creates the API with the application context, so the singleton does not keep an Activity,
     * and with signature checking off. The app id is read only on this first call, so a later
     * change to the stored id does not reach the cached object.
     */
    public IWXAPI getWx_api(Context context) {
        if (wx_api == null) {
            wx_api = WXAPIFactory.createWXAPI(context.getApplicationContext(), SPUtils.getInstance(context).getWechatAppId(), false);
        }
        return wx_api;
    }

    public interface LoginSuccessListener {
        void onLoginSuccess(Object response);
    }

    public void setLoginSuccessListener(LoginSuccessListener loginSuccessListener) {
        this.loginSuccessListener = loginSuccessListener;
    }


    /**
     * 微信分享
     */

    public void share(final Context context, final Share share, final int scene, final int resId) {

        // A null context is ignored quietly; any other failure is caught and printed.
        if (context == null) {
            return;
        }

        try {
            shareWX(context, share, scene, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shares a web page built from the Share's link, title and content, with the image resource
     * resid as its thumbnail.
     */
    private void shareWX(Context context, final Share share, int scene, int resid) {
        try {
            getWx_api(context).registerApp(SPUtils.getInstance(context).getWechatAppId());

            if (!getWx_api(context).isWXAppInstalled()) {
                Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                return;
            }


            //修改好DENSITY值，让bmp.getScaledWidth与resId里的图片大小一致即可。
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // openRawResource fills value with the resource's density, which becomes the target
            // density for decoding.
            final TypedValue value = new TypedValue();
            context.getResources().openRawResource(
                    resid, value);
            // With inScaled false, the bitmap keeps the pixel size of the file, not one scaled to
            // the screen density.
            options.inTargetDensity = value.density;
            //设置inScaled=false的话，bmp.getScaledWidth将返回原始大小
            options.inScaled = false;
            final Bitmap bmp = BitmapFactory.decodeResource(
                    context.getResources(), resid, options);


            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = share.getTsInvitationLink();  //邀请链接

            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = share.getTsInvitationTitle();  //邀请标题

            msg.description = share.getTsInvitationContext();  //邀请内容

            msg.setThumbImage(bmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // Scene 0 sends to a chat and 1 to the timeline; any other value leaves the request's
            // scene as it was built.
            if (scene == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (scene == 1) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }


            getWx_api(context).sendReq(req);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    // 判断是否安装QQ客户端
    public static boolean isQQClientAvailable(Context mContext) {
        // Lists every installed package and looks for either of two package names.
        final PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                Log.d("wechat_pay", "判断是否安装WX,QQ: " + pn);
                // The comparison ignores case, so a match is found whatever the letter case of the
                // package name.
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        } else {
            Log.d("wechat_pay", "判断是否安装WX,QQ: pinfo is null .");
        }



        // Also reached when the package list is null.
        return false;
    }
}
