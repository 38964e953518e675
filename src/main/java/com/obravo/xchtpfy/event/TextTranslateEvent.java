package com.obravo.xchtpfy.event;

/**
 * The result of a text translation: on success the source and translated text, otherwise the
 * error message.
 */
public class TextTranslateEvent {
    private boolean success;
    private String errorMessage;
    private String source_text;
    private String translate_text;

    public TextTranslateEvent(boolean success, String errorMessage, String source_text, String translate_text) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.source_text = source_text;
        this.translate_text = translate_text;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSource_text() {
        return source_text;
    }

    public String getTranslate_text() {
        return translate_text;
    }
}
