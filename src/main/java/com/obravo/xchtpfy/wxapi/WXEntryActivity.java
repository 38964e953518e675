/*
 * Lives only as long as one WeChat reply: the SDK's handleIntent parses the intent and calls back
 * onReq or onResp, and each of these finishes the screen. WXPayEntryActivity reuses this routing
 * and overrides onResp alone.
 */
package com.obravo.xchtpfy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obravo.xchtpfy.event.LoginEvent;
import com.obravo.xchtpfy.utils.WxAliUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its replies to the callback activities it starts. This one takes the reply to a
 * login request: a granted login posts LoginEvent with its code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when a reply arrives at an instance that is still
        // running.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the SDK does not accept gets no callback, so the screen finishes here instead.
        if (!WxAliUtils.getInstance().getWx_api(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A denied or cancelled login posts nothing; only an OK SendAuth reply carries a code
        // worth sending on.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new LoginEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
