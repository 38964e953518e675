package com.leon.base.event;

/**
 * The outcome of a request: whether it succeeded, and the message for the user.
 */
public class ResultEvent {
    private boolean success;
    private String message;

    public ResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
