/*
 * Answer callback: onSuccess gets the raw JSON text, onError the failure.
 */
package com.leon.base.listener;

public interface OnHttpListener {
    void onSuccess(String json);

    void onError(Throwable t);
}
