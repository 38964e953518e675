package com.obravo.xchtpfy.event;

/**
 * WeChat's answer to a payment: paid or not.
 */
public class WxPayResultEvent {
    private boolean success;

    public WxPayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
