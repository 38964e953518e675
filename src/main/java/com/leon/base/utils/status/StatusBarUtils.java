package com.leon.base.utils.status;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar look: the window draws the bar's background, with dark or light icons.
 */
public class StatusBarUtils {

    public static void setImmersiveStatusBar(Activity activity, boolean fontIconDark) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(fontIconDark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
