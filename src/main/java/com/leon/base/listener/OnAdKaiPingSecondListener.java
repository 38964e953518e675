/*
 * Single callback, onAdClose, for the code waiting on that ad.
 */
package com.leon.base.listener;

public interface OnAdKaiPingSecondListener {
    void onAdClose();
}
