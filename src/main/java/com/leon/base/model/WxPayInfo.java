package com.leon.base.model;

/**
 * The WeChat pay order of a membership purchase: the same fields as WxPay.
 */
public class WxPayInfo extends WxPay {
}
