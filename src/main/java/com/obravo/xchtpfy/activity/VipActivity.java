/*
 * Runs the membership purchase screen: a looping three-image banner with its own indicators, a
 * horizontal plan list filled by vipEvent after HttpUtils.vipList, an agreement toggle and a
 * choice between two payment ways. Buying requires agreement, then login, going through
 * LoginActivity and onActivityResult when the user is logged out, then asks AppUtils for a WeChat
 * or Alipay order. Order results arrive as events and start the payment through WxAliUtils. On
 * payment success the screen reports the event, refreshes the ad config and VIP info, and
 * MyHandler then toasts and finishes whether or not the refresh worked. Leaving with from_guide
 * equal to 1 opens HomeActivity first.
 */
package com.obravo.xchtpfy.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseVipActivity;
import com.leon.base.event.AliPayOrderEvent;
import com.leon.base.event.ProxyEvent;
import com.leon.base.event.VipEvent;
import com.leon.base.event.WechatPayOrderEvent;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.model.Vip;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.adapter.VipAdapter;
import com.obravo.xchtpfy.adapter.VipBannerAdapter;
import com.obravo.xchtpfy.dialog.NotifyDialog;
import com.obravo.xchtpfy.event.WxPayResultEvent;
import com.obravo.xchtpfy.model.VipBanner;
import com.obravo.xchtpfy.utils.WxAliUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseVipActivity {

    @BindView(R.id.vip_bottom_bg_iv)
    ImageView vip_bottom_bg_iv;
    @BindView(R.id.agree_iv)
    ImageView agree_iv;
    @BindView(R.id.wx_select_iv)
    ImageView wx_select_iv;
    @BindView(R.id.zfb_select_iv)
    ImageView zfb_select_iv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.indicator_1_view)
    View indicator_1_view;
    @BindView(R.id.indicator_2_view)
    View indicator_2_view;
    @BindView(R.id.indicator_3_view)
    View indicator_3_view;

    /**
     * Shared by all three indicators and set in initBanner: the selected shape is dp_14 wide and
     * the normal one dp_6 wide, both dp_6 high.
     */
    private LinearLayout.LayoutParams indicator_selected_params;
    private LinearLayout.LayoutParams indicator_normal_params;

    private NotifyDialog notifyDialog;
    /**
     * 1 means leaving must open HomeActivity first; when the extra is absent, the default 0
     * applies.
     */
    private int from_guide;
    /**
     * Starts false each time the screen opens, so buying stays blocked until agree_iv has been
     * tapped an odd number of times.
     */
    private boolean isAgree;
    private VipAdapter adapter;

    private VipBannerAdapter bannerAdapter;

    private List<VipBanner> bannerList = new ArrayList<>();

    private List<Vip> list;
    /**
     * 1 selects WeChat and 2 selects Alipay, matching payWayChange and buyVip; the value starts at
     * 2.
     */
    private int payWay = 2;

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * that thread.
     */
    private MyHandler myHandler=new MyHandler(this);

    @Override
    protected int getViewId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initDialogs() {
        notifyDialog = new NotifyDialog(this);
    }

    @Override
    protected void initViews() {
        from_guide = getIntent().getIntExtra("from_guide", 0);

        initBanner();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter = new VipAdapter(this);
        recycler_view.setAdapter(adapter);
        // The response is delivered to vipEvent, which fills the adapter.
        HttpUtils.getInstance().vipList(this);
    }

    private void initBanner() {
        // getDimension returns pixels as a float, and the value is truncated to int here.
        int normal_width = (int) getResources().getDimension(R.dimen.dp_6);
        int selected_width = (int) getResources().getDimension(R.dimen.dp_14);

        indicator_selected_params = new LinearLayout.LayoutParams(selected_width, normal_width);
        indicator_normal_params = new LinearLayout.LayoutParams(normal_width, normal_width);


        bannerList.add(new VipBanner(R.mipmap.ic_vip_banner_1));
        bannerList.add(new VipBanner(R.mipmap.ic_vip_banner_2));
        bannerList.add(new VipBanner(R.mipmap.ic_vip_banner_3));
        bannerAdapter = new VipBannerAdapter(this, bannerList);
        banner.setAdapter(bannerAdapter);
        banner.isAutoLoop(true);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: when the banner reaches page 1, the second indicator becomes the wide
                // selected one and the other two return to normal.
                bannerIndicatorChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.start();
    }

    private void bannerIndicatorChange(int position) {
        // All three are reset first, so exactly one is marked for positions 0 to 2, and any other
        // position leaves all three normal.
        indicator_1_view.setBackground(getResources().getDrawable(R.drawable.shape_vip_banner_indicator_normal_bg));
        indicator_1_view.setLayoutParams(indicator_normal_params);
        indicator_2_view.setBackground(getResources().getDrawable(R.drawable.shape_vip_banner_indicator_normal_bg));
        indicator_2_view.setLayoutParams(indicator_normal_params);
        indicator_3_view.setBackground(getResources().getDrawable(R.drawable.shape_vip_banner_indicator_normal_bg));
        indicator_3_view.setLayoutParams(indicator_normal_params);
        switch (position) {
            case 0:
                indicator_1_view.setBackground(getResources().getDrawable(R.drawable.shape_vip_banner_indicator_selected_bg));
                indicator_1_view.setLayoutParams(indicator_selected_params);
                break;
            case 1:
                indicator_2_view.setBackground(getResources().getDrawable(R.drawable.shape_vip_banner_indicator_selected_bg));
                indicator_2_view.setLayoutParams(indicator_selected_params);
                break;
            case 2:
                indicator_3_view.setBackground(getResources().getDrawable(R.drawable.shape_vip_banner_indicator_selected_bg));
                indicator_3_view.setLayoutParams(indicator_selected_params);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipEvent(VipEvent vipEvent) {
        // On failure nothing changes and no message is shown.
        if (vipEvent.isSuccess()) {
            list = vipEvent.getList();
            adapter.setList(list);
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        // Same exit path as the back key in dispatchKeyEvent.
        if (from_guide == 1) {
            startActivity(HomeActivity.class);
        }
        finish();
    }


    @OnClick(R.id.agree_iv)
    public void agreeClick() {
        isAgree = !isAgree;
        agree_iv.setImageDrawable(getResources().getDrawable(isAgree ? R.mipmap.ic_login_selected : R.mipmap.ic_login_unselect));
    }

    @OnClick(R.id.wx_layout)
    public void wxClick() {
        payWayChange(1);
    }

    @OnClick(R.id.zfb_layout)
    public void zfbClick() {
        payWayChange(2);
    }

    private void payWayChange(int wayType) {
        payWay = wayType;
        // Both marks are cleared before the chosen one is set, so at most one shows as selected.
        wx_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_payway_normal));
        zfb_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_payway_normal));
        switch (payWay) {
            case 1:
                wx_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_payway_selected));
                break;
            case 2:
                zfb_select_iv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_payway_selected));
                break;
        }
    }

    @OnClick(R.id.buy_iv)
    public void buyClick() {
        // Agreement is checked before login, so a user who has not agreed is never sent to log in.
        if (!isAgree) {
            MyToast.show(this, "请阅读并同意《会员协议》");
            return;
        }
        if (!SPUtils.getInstance(this).getLoginSuccess()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("from_vip", 1);
            // Request code 5230 is matched in onActivityResult to continue the purchase after
            // login.
            startActivityResult(intent, 5230);
        } else {
            buyVip();
        }
    }

    private void buyVip() {
        // The plan comes from the adapter's current selection; buyVip runs only after both checks
        // in buyClick pass, or on return from login.
        long vip_id = adapter.getSelectedVipId();
        Log.d("vip_aty", "vip_id " + vip_id);
        // A payWay other than 1 or 2 places no order.
        switch (payWay) {
            case 1:
                wechatPayOrder(vip_id);
                break;
            case 2:
                aliPayOrder(vip_id);
                break;
        }
    }

    @OnClick(R.id.vip_proxy_tv)
    public void vipProxyClick() {
        AppUtils.getInstance().huiYuanFuWuXieYi(this);
    }

    /**
     * Only while this screen is in front: a screen opened over it opens its own pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        Intent htmlIntent = new Intent(this, WebActivity.class);
        htmlIntent.putExtra("title", proxyEvent.getTitle());
        htmlIntent.putExtra("url", proxyEvent.getUrl());
        startActivity(htmlIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 5230 the purchase continues whatever resultCode the login screen returned.
        if (requestCode == 5230) {
            buyVip();
        }
    }

    private void wechatPayOrder(long vip_id) {
        AppUtils.getInstance().wechatPayOrder(this, vip_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPayOrderEvent(WechatPayOrderEvent wechatPayOrderEvent) {
        Log.d("wechat_pay_order", "wechatPayOrderEvent " + GsonUtil.objectToString(wechatPayOrderEvent));
        if (wechatPayOrderEvent.isSuccess()) {
            // The payment's outcome is handled in wxPayResultEvent, not here.
            WxAliUtils.getInstance().wxPay(this,wechatPayOrderEvent.getWxPayInfo());
        }else {
            // Shows the failed order's message in the dialog instead of starting a payment.
            notifyDialog.show();
            notifyDialog.setNotifyContent(wechatPayOrderEvent.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResultEvent(WxPayResultEvent wxPayResultEvent) {
        if (wxPayResultEvent.isSuccess()) {
            // Reported only on success, before the VIP state is refreshed.
            AppUtils.getInstance().vipPayEventAdSpark(this);
            paySuccess();
        }else {
            MyToast.show(this,"支付失败");
        }
    }

    private void paySuccess() {
        // Both requests start together; only the vipInfo callback decides when the screen closes.
        HttpUtils.getInstance().adConfig(this);
        HttpUtils.getInstance().vipInfo(this, new OnHttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        // Success and error both send message 1, so the screen closes after the
                        // refresh attempt even if VIP info could not be fetched; going through the
                        // handler puts the toast and finish on the main thread.
                        myHandler.obtainMessage(1).sendToTarget();
                    }

                    @Override
                    public void onError(Throwable t) {
                        myHandler.obtainMessage(1).sendToTarget();
                    }
                });
    }

    private void aliPayOrder(long vip_id) {
        AppUtils.getInstance().aliPayOrder(this, vip_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayOrderEvent(AliPayOrderEvent aliPayOrderEvent) {
        if (aliPayOrderEvent.isSuccess()) {
            // Unlike WeChat, the Alipay outcome comes back through this listener rather than
            // through an event.
            WxAliUtils.getInstance().aliPay(this, aliPayOrderEvent.getOderInfo(), new WxAliUtils.OnAlipayResultListener() {
                @Override
                public void onAlipayError() {
                    MyToast.show(VipActivity.this,"支付失败");
                }

                @Override
                public void onAlipaying() {

                }

                @Override
                public void onAlipaySuccess() {
                    AppUtils.getInstance().vipPayEventAdSpark(VipActivity.this);
                    paySuccess();
                }
            });
        }else {
            notifyDialog.show();
            notifyDialog.setNotifyContent(aliPayOrderEvent.getMessage());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts once, on the key's release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (from_guide == 1) {
                startActivity(HomeActivity.class);
            }
            finish();
            // super is not called for the back key's release, so its default handling does not run.
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private static class MyHandler extends Handler {
        /**
         * The weak reference lets the activity be collected even while a message is still queued.
         */
        WeakReference<VipActivity> weakReference;
        public MyHandler(VipActivity vipActivity) {
            weakReference=new WeakReference<>(vipActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            VipActivity vipActivity = weakReference.get();
            // the activity may already have been collected
            if (vipActivity == null) {
                return;
            }
            // Only message 1 is acted on; any other message is ignored.
            if(msg.what==1) {
                MyToast.show(vipActivity, "支付成功");
                vipActivity.finish();
            }
        }
    }
}
