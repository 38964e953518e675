/*
 * Two no-argument callbacks, one for cancelling and one for confirming.
 */
package com.obravo.xchtpfy.listener;

public interface OnRecommendDialogListener {
    void onCancel();

    void onConfirm();
}
