/*
 * The back-tap callback of HeaderView; WebActivity passes finish as a method reference.
 */
package com.leon.base.listener;

public interface OnHeaderViewListener {
    void onBack();
}
