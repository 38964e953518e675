/*
 * UserAgreeDialog calls one of these after it closes: refuse or agree.
 */
package com.leon.base.listener;

public interface OnUserAgreeListener {
    void onRefuse();

    void onAgreen();
}
