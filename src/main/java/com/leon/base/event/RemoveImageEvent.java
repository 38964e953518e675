/*
 * Carries the adapter position read when a feedback image's delete mark was tapped.
 */
package com.leon.base.event;

public class RemoveImageEvent {
    private int position;

    public RemoveImageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
