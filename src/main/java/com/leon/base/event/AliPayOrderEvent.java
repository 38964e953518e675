/*
 * The result of AppUtils.aliPayOrder. On success it holds the server's orderInfo string and msg;
 * on failure orderInfo is null and message is the exception text.
 */
package com.leon.base.event;

public class AliPayOrderEvent {
    private boolean success;
    private String oderInfo;
    private String message;

    public AliPayOrderEvent(boolean success, String oderInfo, String message) {
        this.success = success;
        this.oderInfo = oderInfo;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOderInfo() {
        return oderInfo;
    }

    public String getMessage() {
        return message;
    }
}
