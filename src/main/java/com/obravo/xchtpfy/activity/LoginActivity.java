/*
 * Runs a login screen that starts a WeChat sign-in and closes once account data has come back. The
 * login button does nothing but show a toast until the agreement checkbox has been toggled on;
 * after that, WxAliUtils sends the request. The rest is driven by EventBus subscribers on the main
 * thread: LoginEvent passes its code to HttpUtils.wechatLogin, LoginResultEvent shows the message
 * and, on success, requests ad config and VIP info, and VipResultEvent finishes the screen. The
 * SPUtils permission-to-back flag is set true in initViews and false in onDestroy, so it stays set
 * for as long as this screen exists.
 */
package com.obravo.xchtpfy.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseActivity;
import com.leon.base.event.LoginResultEvent;
import com.leon.base.event.ProxyEvent;
import com.leon.base.event.VipResultEvent;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.event.LoginEvent;
import com.obravo.xchtpfy.utils.WxAliUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.select_iv)
    ImageView select_iv;


    /**
     * Starts false, so login stays blocked until select_iv is tapped once; each tap flips it.
     */
    private boolean isSelected;
    /**
     * Stays 0 when the extra is absent, which makes vipResultEvent finish the screen without
     * setting a result.
     */
    private int from_vip;

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initViews() {
        from_vip = getIntent().getIntExtra("from_vip", 0);
        SPUtils.getInstance(this).setPermissionToBack(true);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }


    @OnClick(R.id.login_iv)
    public void loginClick() {
        if (!isSelected) {
            // Returning here means no request is sent while the agreement is unticked, however
            // often the button is pressed.
            MyToast.show(this, "请阅读并同意《隐私政策》、《用户协议》");
            return;
        }
        WxAliUtils.getInstance().wxSendReq(this);
    }

    @OnClick(R.id.select_iv)
    public void selectClick() {
        isSelected = !isSelected;
        selectStatus();
    }

    @OnClick(R.id.yszc_tv)
    public void yszcClick() {
        AppUtils.getInstance().yinSiZhengCe(this);
    }

    @OnClick(R.id.yhxy_tv)
    public void yhxyClick() {
        AppUtils.getInstance().yongHuXieYi(this);
    }

    private void selectStatus() {
        // The icon is redrawn on every toggle, so it always matches isSelected.
        select_iv.setImageDrawable(getResources().getDrawable(isSelected ? R.mipmap.ic_login_selected : R.mipmap.ic_login_unselect));
    }


    /**
     * 授权回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent loginEvent) {
        // Receives the authorization code from the sign-in callback and trades it in through
        // HttpUtils.
        HttpUtils.getInstance().wechatLogin(this, loginEvent.getCode(), null);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResultEvent(LoginResultEvent loginResultEvent) {
        Log.d("login_aty", "LoginResultEvent " + loginResultEvent.isSuccess());
        MyToast.show(this, loginResultEvent.getMessage());
        // A failed login still shows its message, but it stops here without fetching anything.
        if (loginResultEvent.isSuccess()) {
            HttpUtils.getInstance().adConfig(this);
            HttpUtils.getInstance().vipInfo(this, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipResultEvent(VipResultEvent vipResultEvent) {
        // The result 5230 is only set for callers that passed from_vip 1; every other caller gets
        // the default result.
        if (from_vip == 1) {
            // 返回数据
            setResult(5230, new Intent());
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", proxyEvent.getTitle());
        intent.putExtra("url", proxyEvent.getUrl());
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set in initViews, so it does not outlive the screen.
        SPUtils.getInstance(this).setPermissionToBack(false);
    }
}
