/*
 * Posted by AppUtils.feedback with the server's msg or the error text.
 */
package com.leon.base.event;

public class FeedbackResultEvent extends ResultEvent {

    public FeedbackResultEvent(boolean success, String message) {
        super(success, message);
    }
}
