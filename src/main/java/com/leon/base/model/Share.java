package com.leon.base.model;

/**
 * An invitation shared to WeChat: link, title and text.
 */
public class Share {
    private String tsInvitationLink;
    private String tsInvitationTitle;
    private String tsInvitationContext;

    public String getTsInvitationLink() {
        return tsInvitationLink;
    }

    public String getTsInvitationTitle() {
        return tsInvitationTitle;
    }

    public String getTsInvitationContext() {
        return tsInvitationContext;
    }
}
