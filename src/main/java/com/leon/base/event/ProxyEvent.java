package com.leon.base.event;

/**
 * Asks the screen on top to open a policy page: its title and address.
 */
public class ProxyEvent {
    private String title;
    private String url;

    public ProxyEvent(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
