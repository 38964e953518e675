/*
 * Shows the signed-in user's avatar, name and VIP end time from stored preferences, and lets the
 * user log out or delete the account after a yes/no confirmation. A confirmed dialog calls the
 * matching HttpUtils request. The result comes back as an event on the main thread, which shows
 * its message and, on success, requests the ad configuration. The screen closes only when the ad
 * configuration event arrives, not directly after a logout or logoff succeeds.
 */
package com.obravo.xchtpfy.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.event.AccountAdConfigEvent;
import com.leon.base.event.LogoffResultEvent;
import com.leon.base.event.LogoutResultEvent;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.MyToast;
import com.obravo.xchtpfy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseActivity {

    /**
     * 头像
     */
    @BindView(R.id.avatar_iv)
    CircleImageView avatar_iv;

    /**
     * 姓名
     */
    @BindView(R.id.name_tv)
    TextView name_tv;

    /**
     * VIP
     */
    @BindView(R.id.vip_tv)
    TextView vip_tv;

    /**
     * 退出登录
     */
    private YesNoDialog logoutDialog;

    /**
     * 账号注销
     */
    private YesNoDialog logoffDialog;

    /**
     * Both dialogs are built once and reused. The click handlers only show them and set their
     * titles, so this must run before any tap can reach logoutClick or logoffClick.
     */
    @Override
    protected void initDialogs() {

        //退出登录
        logoutDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onConfirm(int which) {
                // Nothing is done with a result here. This screen reacts only to the
                // LogoutResultEvent it subscribes to below.
                HttpUtils.getInstance().logout(AccountActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });

        //账号注销
        logoffDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onConfirm(int which) {
                HttpUtils.getInstance().logoff(AccountActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViews() {
        Glide.with(this).load(SPUtils.getInstance(this).getUserAvatar()).into(avatar_iv);
        name_tv.setText(SPUtils.getInstance(this).getUserName());
        // Users who are not VIP keep whatever text the layout gives vip_tv. Only VIP users see
        // their end time.
        if (SPUtils.getInstance(this).getVip()) {
            vip_tv.setText(SPUtils.getInstance(this).getVipEndTime());
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.logout_cv)
    public void logoutClick() {
        // The title is set each time the dialog opens, because no title is given when either
        // dialog is built.
        logoutDialog.show();
        logoutDialog.setTitle("确定退出当前账号？");
    }

    /**
     * 账号注销
     */
    @OnClick(R.id.logoff_cv)
    public void logoffClick() {
        logoffDialog.show();
        logoffDialog.setTitle("账号注销将清除所有数据，确定注销？");
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutResultEvent(LogoutResultEvent event) {
        MyToast.show(this, event.getMessage());
        // On failure the screen stays open with only the toast. On success the ad config request
        // leads to accountAdConfigEvent, which closes it.
        if (event.isSuccess()) {
            HttpUtils.getInstance().adConfig(this);
        }
    }

    /**
     * 账号注销
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoffResultEvent(LogoffResultEvent event) {
        MyToast.show(this, event.getMessage());
        if (event.isSuccess()) {
            HttpUtils.getInstance().adConfig(this);
        }
    }

    /**
     * 广告配置刷新后关闭当前界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountAdConfigEvent(AccountAdConfigEvent event) {
        finish();
    }
}
