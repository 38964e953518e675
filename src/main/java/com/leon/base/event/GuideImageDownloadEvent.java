package com.leon.base.event;

/**
 * Carries the guide list as a JSON string once its images are downloaded.
 */
public class GuideImageDownloadEvent {
    private String guide_list;

    public GuideImageDownloadEvent(String guide_list) {
        this.guide_list = guide_list;
    }

    public String getGuide_list() {
        return guide_list;
    }
}
