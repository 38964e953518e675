/*
 * Exercises the account flow end to end. weChatReply forges a WeChat login reply and delivers it
 * to WXEntryActivity. The login and account screens are driven by clicks and dialog confirmations,
 * while the test backend's users map shows what the server holds. login and weChatReply have
 * package access so other tests can reuse them, and each returns only after the app has acted.
 */
package com.obravo.xchtpfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.obravo.xchtpfy.activity.AccountActivity;
import com.obravo.xchtpfy.activity.LoginActivity;
import com.obravo.xchtpfy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Login through WeChat's reply, logout and account deletion.
 */
public class AccountTest extends AppTest {

    @Test
    public void loginThroughWeChatReplyStoresUserAndCloses() {
        LoginActivity login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login, R.id.login_iv);
        // Without the agreement box ticked, a login tap only shows this toast.
        assertEquals("请阅读并同意《隐私政策》、《用户协议》", ShadowToast.getTextOfLatestToast());
        click(login, R.id.select_iv);
        click(login, R.id.login_iv);
        // WeChat is absent: the request stops at the SDK.
        assertNull(nextStarted());

        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A denied reply must still close the callback screen, leave login open and create no user
        // on the server.
        assertTrue(open(WXEntryActivity.class, weChatReply(WXEntryActivity.class, denied)).isFinishing());
        assertFalse(login.isFinishing());
        assertTrue(server.users.isEmpty());

        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "code-1";
        assertTrue(open(WXEntryActivity.class, weChatReply(WXEntryActivity.class, granted)).isFinishing());
        // The granted code reaches the server off the test thread, so the test waits for login to
        // close before reading the stored user.
        await(login::isFinishing);
        // Only one user exists at this point, so the first value is the account just created.
        Map<String, String> user = server.users.values().iterator().next();
        assertEquals("code-1", user.get("code"));
        SPUtils sp = SPUtils.getInstance(app());
        assertTrue(sp.getLoginSuccess());
        assertEquals(user.get("id"), sp.getUserId());
        assertEquals(user.get("name"), sp.getUserName());
        assertEquals(user.get("avatar"), sp.getUserAvatar());
        // A new account starts without membership.
        assertFalse(sp.getVip());
    }

    @Test
    public void logoutAndLogoffClearTheUser() throws Exception {
        login("code-1");
        AccountActivity account = open(AccountActivity.class, new Intent(app(), AccountActivity.class));
        assertEquals(SPUtils.getInstance(app()).getUserName(), ((TextView) account.findViewById(R.id.name_tv)).getText().toString());
        confirm(account, R.id.logout_cv, "确定退出当前账号？");
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance(app()).getLoginSuccess());
        // Logout ends the session on the device but keeps the account on the server.
        assertEquals(1, server.users.size());

        login("code-1");
        account = open(AccountActivity.class, new Intent(app(), AccountActivity.class));
        confirm(account, R.id.logoff_cv, "账号注销将清除所有数据，确定注销？");
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance(app()).getLoginSuccess());
        // Logoff also resets the stored user id to an empty string and removes the account from
        // the server.
        assertEquals("", SPUtils.getInstance(app()).getUserId());
        assertTrue(server.users.isEmpty());

        // A session that a restarted backend no longer knows still ends on the device.
        login("code-2");
        server.stop();
        startBackend();
        confirm(open(AccountActivity.class, new Intent(app(), AccountActivity.class)), R.id.logout_cv, "确定退出当前账号？");
        assertFalse(SPUtils.getInstance(app()).getLoginSuccess());
    }

    /**
     * Taps the button, confirms the question it asks and waits for the screen to close.
     */
    private static void confirm(Activity account, int button, String question) {
        click(account, button);
        // Checking the dialog's question shows that each button opens its own confirmation.
        assertEquals(question, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // Both logout and logoff close the account screen once done, and the wait relies on that.
        await(account::isFinishing);
    }

    /**
     * Logs in through the app's client as a WeChat reply with this code would.
     */
    static void login(String code) {
        // No listener is passed; completion is detected by polling the login flag in preferences.
        HttpUtils.getInstance().wechatLogin(app(), code, null);
        await(() -> SPUtils.getInstance(app()).getLoginSuccess());
    }

    /**
     * Plays the WeChat app: sends its reply through the SDK's own channel, from WeChat's package,
     * to the app's callback screen, and returns the intent that Android would deliver.
     */
    static Intent weChatReply(Class<? extends Activity> callback, BaseResp resp) {
        // Overriding getPackageName makes the SDK mark the reply as coming from WeChat's package.
        Context weChat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = callback.getName();
        args.bundle = new Bundle();
        // toBundle writes the reply's fields into the bundle, which handleIntent in the callback
        // screen parses back into a response.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The send must succeed, or there is no started intent for nextStarted to return.
        assertTrue(MMessageActV2.send(weChat, args));
        return nextStarted();
    }
}
