/*
 * YesNoDialog calls one of these after it closes; onConfirm receives BUTTON_POSITIVE.
 */
package com.leon.base.listener;

public interface OnYesNoListener {
    void onConfirm(int which);

    void onCancel();
}
