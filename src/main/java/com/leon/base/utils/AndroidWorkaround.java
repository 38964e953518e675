/*
 * assistActivity attaches a global layout listener to the first child of the given content view,
 * and the instance lives on through that listener. On each layout pass, resize reads the window's
 * visible frame and, when its bottom has moved, sets the child's height to it and asks for a new
 * layout.
 */
package com.leon.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a translucent-status screen's content above the navigation bar: the content's child takes
 * the height that the window really shows.
 */
public class AndroidWorkaround {

    private final View child;
    private int usableHeight;

    private AndroidWorkaround(View content) {
        // content must be a ViewGroup with at least one child, or the cast fails or the child is
        // null.
        child = ((ViewGroup) content).getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    public static void assistActivity(View content) {
        new AndroidWorkaround(content);
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        // getIdentifier returns 0 when the platform has no such bool resource, and that counts as
        // no bar.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && context.getResources().getBoolean(id);
    }

    private void resize() {
        Rect frame = new Rect();
        child.getWindowVisibleDisplayFrame(frame);
        // requestLayout starts another layout pass that fires this listener again, and this check
        // stops a loop. Example: the bottom drops from 2200 to 1400, so the height is set to 1400
        // once, and the next pass sees no change.
        if (frame.bottom != usableHeight) {
            usableHeight = frame.bottom;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.height = usableHeight;
            child.requestLayout();
        }
    }
}
