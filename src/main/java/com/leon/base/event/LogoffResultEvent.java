/*
 * The logoff outcome, as its own type so subscribers can tell it apart.
 */
package com.leon.base.event;

public class LogoffResultEvent extends ResultEvent {

    public LogoffResultEvent(boolean success, String message) {
        super(success, message);
    }
}
