/*
 * Callback that hands a single path string to its implementer.
 */
package com.obravo.xchtpfy.listener;

public interface OnUploadImageListener {
    void onUploadImage(String path);
}
