package com.leon.base.event;

/**
 * The address of an uploaded file, or null when the upload failed.
 */
public class UploadResultEvent {
    private String url;

    public UploadResultEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
