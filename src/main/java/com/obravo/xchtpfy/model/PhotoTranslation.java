package com.obravo.xchtpfy.model;

import java.util.List;

/**
 * The server's photo translation: the original image, the image with the translated text drawn
 * on it, and each recognized line with its translation.
 */
public class PhotoTranslation {
    private String originalImageUrl;
    private String finalImageUrl;
    private List<Translation> translations;

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public String getFinalImageUrl() {
        return finalImageUrl;
    }

    public List<Translation> getTranslations() {
        return translations;
    }
}
