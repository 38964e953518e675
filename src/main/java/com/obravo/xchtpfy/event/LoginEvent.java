package com.obravo.xchtpfy.event;

/**
 * WeChat granted the login: the code that the server turns into a user.
 */
public class LoginEvent {
    private String code;

    public LoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
