/*
 * Profile and settings page. It shows login and VIP state read from SPUtils, renders the stored
 * email as bold underlined text, and shows a switch that mirrors the stored recommend flag.
 * onResume refreshes the user block on every return, while the email, switch and filing text are
 * set once in initViews. Most taps open other screens or helper actions. Turning the switch off
 * goes through RecommendDialog, while turning it on takes effect at once.
 */
package com.obravo.xchtpfy.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.leon.base.activity.FeedbackActivity;
import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseFragment;
import com.leon.base.event.ProxyEvent;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.MarketCommentUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.Utils;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.activity.AccountActivity;
import com.obravo.xchtpfy.activity.LoginActivity;
import com.obravo.xchtpfy.activity.VipActivity;
import com.obravo.xchtpfy.dialog.RecommendDialog;
import com.obravo.xchtpfy.listener.OnRecommendDialogListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    @BindView(R.id.email_tv)TextView email_tv;
    @BindView(R.id.vip_status_iv)ImageView vip_status_iv;
    @BindView(R.id.switch_iv)ImageView switch_iv;
    @BindView(R.id.bei_an_hao_tv)TextView bei_an_hao_tv;
    @BindView(R.id.avatar_iv)CircleImageView avatar_iv;
    @BindView(R.id.name_tv)TextView name_tv;
    @BindView(R.id.id_tv)TextView id_tv;
    @BindView(R.id.vip_remark_tv)TextView vip_remark_tv;
    @BindView(R.id.vip_btn_tv)TextView vip_btn_tv;

    @Override
    protected void initDialogs() {
        // Each callback writes the flag and redraws the switch. Cancel keeps it true and confirm
        // sets it false, and RecommendDialog then dismisses itself.
        recommendDialog = new RecommendDialog(getContext(), new OnRecommendDialogListener() {
            @Override
            public void onCancel() {
                SPUtils.getInstance(getContext()).setRecommendSwitch(true);
                switchStatus();
            }

            @Override
            public void onConfirm() {
                SPUtils.getInstance(getContext()).setRecommendSwitch(false);
                switchStatus();
            }
        });
    }

    @Override
    protected void initViews() {
        // The email is wrapped in bold and underline tags and passed through Html.fromHtml, so the
        // text view shows it styled.
        String content = "<b><u>"+ SPUtils.getInstance(getContext()).getEmail() +"</u></b>";
        email_tv.setText(Html.fromHtml(content));

        switchStatus();

        bei_an_hao_tv.setText(SPUtils.getInstance(getContext()).getBeiAnHao());
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        userData();
    }

    private void userData(){
        // A logged-in user gets the avatar, name and ID from stored values. Otherwise the default
        // avatar, a login prompt and a hidden ID line are shown, so a logout shows up on the next
        // resume.
        if (SPUtils.getInstance(getContext()).getLoginSuccess()){
            Glide.with(getContext()).load(SPUtils.getInstance(getContext()).getUserAvatar()).into(avatar_iv);
            name_tv.setText(SPUtils.getInstance(getContext()).getUserName());
            id_tv.setText("ID:"+ SPUtils.getInstance(getContext()).getUserId());
            id_tv.setVisibility(View.VISIBLE);
        }else {
            avatar_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.default_avatar));
            name_tv.setText("点击登录");
            id_tv.setText("ID:");
            id_tv.setVisibility(View.GONE);
        }

        // The button text is the same in both branches; only the badge and the remark differ (the
        // stored end time, or a fixed prompt).
        if (SPUtils.getInstance(getContext()).getVip()){
            vip_status_iv.setVisibility(View.VISIBLE);
            vip_remark_tv.setText(SPUtils.getInstance(getContext()).getVipEndTime());
            vip_btn_tv.setText("立即查看");
        }else {
            vip_status_iv.setVisibility(View.GONE);
            vip_remark_tv.setText("开通会员畅想无限制操作");
            vip_btn_tv.setText("立即查看");
        }
    }

    @OnClick({R.id.avatar_iv, R.id.name_tv})
    public void accountClick(){
        // A tap on the avatar or the name opens login when the user is not logged in, and the
        // account screen otherwise.
        if (!SPUtils.getInstance(getContext()).getLoginSuccess()){
            startActivity(LoginActivity.class);
        }else {
            startActivity(AccountActivity.class);
        }
    }

    @OnClick(R.id.bei_an_hao_tv)
    public void beiAnHaoClick(){
        Utils.getInstance().beiAnHaoJump(getContext());
    }

    @OnClick(R.id.vip_btn_tv)
    public void buyVipClick(){
        startActivity(VipActivity.class);
    }

    @OnClick(R.id.yszc_layout)
    public void yszcClick(){
        AppUtils.getInstance().yinSiZhengCe(getContext());
    }

    @OnClick(R.id.yhxy_layout)
    public void yhxyClick(){
        AppUtils.getInstance().yongHuXieYi(getContext());
    }

    @OnClick(R.id.sdk_layout)
    public void sdkClick(){
        AppUtils.getInstance().sdkList(getContext());
    }

    @OnClick(R.id.qd_layout)
    public void qdClick(){
        AppUtils.getInstance().gongXiangQingDan(getContext());
    }

    @OnClick(R.id.lxkf_layout)
    public void lxkfClick(){
        Utils.getInstance().sendEmail(getContext());
    }

    @OnClick(R.id.switch_iv)
    public void switchClick(){
        // With the flag true, the dialog decides: confirm sets it false and cancel keeps it true.
        // With the flag false, the negation sets it true directly and the icon is redrawn.
        // Example: false, tap, true; tap again, dialog, confirm, false. recommendDialog is
        // assigned only in initDialogs.
        if (SPUtils.getInstance(getContext()).getRecommendSwitch()){
            recommendDialog.show();
        }else {
            SPUtils.getInstance(getContext()).setRecommendSwitch(!SPUtils.getInstance(getContext()).getRecommendSwitch());
            switchStatus();
        }
    }

    @OnClick(R.id.yjfk_layout)
    public void yjfkClick(){
        startActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.pjyx_layout)
    public void pjyxClick(){
        MarketCommentUtils.getInstance().marketComment(getActivity());
    }

    private RecommendDialog recommendDialog;

    /**
     * Picks the open or closed icon from the stored flag; it is called after every change so the
     * icon matches SPUtils.
     */
    private void switchStatus(){
        switch_iv.setImageDrawable(getContext().getResources().getDrawable(SPUtils.getInstance(getContext()).getRecommendSwitch()?R.mipmap.ic_switch_open:R.mipmap.ic_switch_close));
    }

    /**
     * Delivered on the main thread whatever thread posts. NEW_TASK is set on the intent that opens
     * WebActivity with the event's title and url. Only while home is in front: a screen opened over
     * it opens its own pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent proxyEvent){
        if (!isResumed()) return;
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title",proxyEvent.getTitle());
        intent.putExtra("url",proxyEvent.getUrl());
        startActivity(intent);
    }
}
