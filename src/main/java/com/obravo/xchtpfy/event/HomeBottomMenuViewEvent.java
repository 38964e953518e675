package com.obravo.xchtpfy.event;

/**
 * A tap on the bottom menu: 0 is home, 1 is mine.
 */
public class HomeBottomMenuViewEvent {
    private int position;

    public HomeBottomMenuViewEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
