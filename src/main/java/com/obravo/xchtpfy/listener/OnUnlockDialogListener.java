/*
 * Two separate no-argument callbacks, one for each of two choices.
 */
package com.obravo.xchtpfy.listener;

public interface OnUnlockDialogListener {
    void onAd();

    void onVip();
}
