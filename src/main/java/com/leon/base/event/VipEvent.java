/*
 * A success flag with the membership plans it delivers, for EventBus subscribers that list the
 * plans.
 */
package com.leon.base.event;

import com.leon.base.model.Vip;

import java.util.List;

public class VipEvent {
    private boolean success;
    private List<Vip> list;

    public VipEvent(boolean success, List<Vip> list) {
        this.success = success;
        this.list = list;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<Vip> getList() {
        return list;
    }
}
