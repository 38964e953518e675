/*
 * The login outcome, as its own type so subscribers receive only login results.
 */
package com.leon.base.event;

public class LoginResultEvent extends ResultEvent {

    public LoginResultEvent(boolean success, String message) {
        super(success, message);
    }
}
