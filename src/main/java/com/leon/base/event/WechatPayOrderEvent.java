/*
 * The result of AppUtils.wechatPayOrder. On success it carries the parsed WxPayInfo and the
 * server's msg; on failure the info is null and the message is the exception text, which may
 * itself be null.
 */
package com.leon.base.event;

import com.leon.base.model.WxPayInfo;

public class WechatPayOrderEvent {
    private boolean success;
    private WxPayInfo wxPayInfo;
    private String message;

    public WechatPayOrderEvent(boolean success, WxPayInfo wxPayInfo, String message) {
        this.success = success;
        this.wxPayInfo = wxPayInfo;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public WxPayInfo getWxPayInfo() {
        return wxPayInfo;
    }

    public String getMessage() {
        return message;
    }
}
