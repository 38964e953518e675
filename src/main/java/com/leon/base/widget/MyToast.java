/*
 * Short toast through the application context, so the caller's screen isn't held.
 */
package com.leon.base.widget;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
