/*
 * The logout outcome, as its own type so subscribers can tell it apart.
 */
package com.leon.base.event;

public class LogoutResultEvent extends ResultEvent {

    public LogoutResultEvent(boolean success, String message) {
        super(success, message);
    }
}
