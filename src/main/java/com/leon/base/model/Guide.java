package com.leon.base.model;

/**
 * One guide page: its place in the order and its image address.
 */
public class Guide {
    private int sort;
    private String bootPageLink;

    public int getSort() {
        return sort;
    }

    public String getBootPageLink() {
        return bootPageLink;
    }
}
