/*
 * Plain holder pairing two strings, ocrContent and content, with bare getters and setters and no
 * validation.
 */
package com.obravo.xchtpfy.model;

public class Translation {

    private String ocrContent;
    private String content;

    public String getOcrContent() {
        return ocrContent;
    }

    public void setOcrContent(String ocrContent) {
        this.ocrContent = ocrContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
