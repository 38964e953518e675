/*
 * Callback that passes a file path string to its implementer.
 */
package com.obravo.xchtpfy.listener;

public interface OnSaveBitmapListener {
    void onSaveBitmap(String pathFile);
}
