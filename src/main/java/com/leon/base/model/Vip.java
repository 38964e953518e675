/*
 * The fields are set only by a deserializer that matches their names, because setSelected is the
 * only setter. Prices are kept as strings, so any parsing or arithmetic is up to the caller.
 */
package com.leon.base.model;

/**
 * A membership plan as the server lists it. Only selected changes on the device.
 */
public class Vip {
    private long id;
    private String permanent;
    private String annual;
    private String originalPrice;
    private String reduce;
    /**
     * Screen state marking the chosen plan; false unless set.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getPermanent() {
        return permanent;
    }

    public String getAnnual() {
        return annual;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getReduce() {
        return reduce;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
