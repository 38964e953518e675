/*
 * Plain holder of two strings, Translated and WordCount. The count is kept as text, not parsed to
 * a number.
 */
package com.obravo.xchtpfy.model;

public class TextTranslate {


    private String WordCount;
    private String Translated;

    public String getWordCount() {
        return WordCount;
    }

    public void setWordCount(String wordCount) {
        WordCount = wordCount;
    }

    public String getTranslated() {
        return Translated;
    }

    public void setTranslated(String translated) {
        Translated = translated;
    }

}
