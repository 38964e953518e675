/*
 * Runs the VIP purchase screen against the test server and scripted payment replies. openVip waits
 * for the plan list; each test then ticks the agreement, chooses a pay way and buys. It checks the
 * orders the server recorded, the stored VIP state and whether the screen closes. WeChat login and
 * pay replies are delivered by opening WXEntryActivity and WXPayEntryActivity with intents from
 * AccountTest.weChatReply. Alipay answers come from PayTask, which replies unpaid unless the
 * PaidPayTask shadow is configured, and that shadow notifies the server of the order before
 * replying.
 */
package com.obravo.xchtpfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.obravo.xchtpfy.activity.LoginActivity;
import com.obravo.xchtpfy.activity.VipActivity;
import com.obravo.xchtpfy.dialog.NotifyDialog;
import com.obravo.xchtpfy.wxapi.WXEntryActivity;
import com.obravo.xchtpfy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Buying VIP: the login gate, orders refused by the backend, unpaid and paid answers.
 */
public class VipTest extends AppTest {

    @Test
    public void buyingLoggedOutGoesToLoginThenAlipayAnswersUnpaid() {
        VipActivity vip = openVip();
        click(vip, R.id.buy_iv);
        assertEquals("请阅读并同意《会员协议》", ShadowToast.getTextOfLatestToast());
        // Without the agreement ticked, the buy tap only shows a toast and starts nothing.
        assertNull(nextStarted());
        click(vip, R.id.agree_iv);
        click(vip, R.id.buy_iv);
        LoginActivity login = next(LoginActivity.class);
        assertEquals(1, login.getIntent().getIntExtra("from_vip", 0));

        click(login, R.id.select_iv);
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "code-1";
        // The WeChat reply granting code-1 goes through WXEntryActivity, which completes the
        // login.
        open(WXEntryActivity.class, AccountTest.weChatReply(WXEntryActivity.class, granted));
        await(login::isFinishing);
        // Robolectric does not pass a finished activity's result to the one that started it. The
        // result code is therefore checked here and handed to the VIP screen by hand.
        assertEquals(5230, shadowOf(login).getResultCode());
        shadowOf(vip).receiveResult(login.getIntent(), 5230, new Intent());

        // After login the purchase goes on by itself with Alipay, the pay way chosen when none is
        // tapped, and the PayTask in use replies unpaid.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> order = server.orders.get(0);
        assertEquals(SPUtils.getInstance(app()).getUserId(), order.get("userId"));
        assertEquals("1", order.get("vipId"));
        assertEquals("alipay", order.get("payWay"));
        assertEquals("unpaid", order.get("status"));
        assertFalse(SPUtils.getInstance(app()).getVip());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void refusedOrderShowsNotifyDialog() {
        AccountTest.login("code-1");
        VipActivity vip = openVip();
        click(vip, R.id.agree_iv);
        // Set after the plans have loaded, so the screen still offers plans and the refusal comes
        // from the order request.
        server.settings.setProperty("vip.count", "0");
        click(vip, R.id.wx_layout);
        click(vip, R.id.buy_iv);
        Dialog notify = awaitNotify("请选择会员套餐");
        notify.findViewById(R.id.confirm_tv).performClick();
        assertFalse(notify.isShowing());

        server.settings.setProperty("vip.count", "3");
        // With its users cleared, the server no longer knows the logged-in user, so the order is
        // refused with the other message.
        server.users.clear();
        click(vip, R.id.zfb_layout);
        click(vip, R.id.buy_iv);
        awaitNotify("请先登录");
        // Neither refusal left an order on the server.
        assertTrue(server.orders.isEmpty());
        assertFalse(vip.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayClosesAfterVipRefresh() {
        AccountTest.login("code-1");
        VipActivity vip = openVip();
        click(vip, R.id.agree_iv);
        click(vip, R.id.buy_iv);
        await(vip::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // VIP state is true only because PaidPayTask notified the server of the order before
        // replying.
        assertTrue(SPUtils.getInstance(app()).getVip());
        assertEquals("永久", SPUtils.getInstance(app()).getVipEndTime());
    }

    @Test
    public void wechatPayOrderReachesSdkAndReplyIsHandled() {
        AccountTest.login("code-1");
        VipActivity vip = openVip();
        click(vip, R.id.agree_iv);
        click(vip, R.id.wx_layout);
        click(vip, R.id.buy_iv);
        await(() -> !server.orders.isEmpty());
        String orderId = server.orders.get(0).get("id");
        assertEquals("wechat", server.orders.get(0).get("payWay"));
        // The order id appearing in a wechat_pay log line shows that the order reached the WeChat
        // pay call.
        await(() -> ShadowLog.getLogsForTag("wechat_pay").stream().anyMatch(l -> l.msg.contains(orderId)));

        PayResp cancelled = new PayResp();
        // A user cancel gives the failure toast, and the VIP screen stays open.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(open(WXPayEntryActivity.class, AccountTest.weChatReply(WXPayEntryActivity.class, cancelled)).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());

        // A new PayResp has errCode 0, which is ERR_OK, so the app takes it as paid.
        open(WXPayEntryActivity.class, AccountTest.weChatReply(WXPayEntryActivity.class, new PayResp()));
        await(vip::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Only the backend makes a user VIP, and it has heard of no payment.
        assertFalse(SPUtils.getInstance(app()).getVip());
    }

    private static VipActivity openVip() {
        VipActivity vip = open(VipActivity.class, new Intent(app(), VipActivity.class));
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        // Three plans is what the server lists while vip.count is left at three.
        await(() -> plans.getAdapter().getItemCount() == 3);
        return vip;
    }

    private static Dialog awaitNotify(String message) {
        // Polls until the latest dialog is a shown NotifyDialog with this text, because the
        // refusal arrives only after the request returns.
        await(() -> ShadowDialog.getLatestDialog() instanceof NotifyDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Alipay answering paid: the payment provider first tells the backend of the payment, as it
     * would, then the app hears 9000.
     */
    @Implements(PayTask.class)
    public static class PaidPayTask {

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) throws IOException {
            // Prefixing "?" lets Uri read the order string as a query, so out_trade_no can be
            // taken from it.
            String orderId = Uri.parse("?" + orderInfo).getQueryParameter("out_trade_no");
            HttpUtils.getInstance().post(app(), "api/order/notify", "orderId", orderId);
            return Collections.singletonMap("resultStatus", "9000");
        }
    }
}
