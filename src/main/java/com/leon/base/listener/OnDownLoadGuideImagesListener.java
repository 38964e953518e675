/*
 * DownLoadUtils calls it once, on a pool thread, after every image was tried.
 */
package com.leon.base.listener;

public interface OnDownLoadGuideImagesListener {
    void onDownloadGuideComplete();
}
