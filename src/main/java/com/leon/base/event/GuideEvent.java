/*
 * A success flag with the Guide pages it delivers, for EventBus subscribers that build the guide.
 */
package com.leon.base.event;

import com.leon.base.model.Guide;

import java.util.List;

public class GuideEvent {
    private boolean success;
    private List<Guide> list;

    public GuideEvent(boolean success, List<Guide> list) {
        this.success = success;
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<Guide> getList() {
        return list;
    }
}
