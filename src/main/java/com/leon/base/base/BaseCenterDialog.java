/*
 * Base for dialogs whose subclass gives a layout id and an init step. The platform runs onCreate
 * before the first show: it sets that layout with no title bar and a see-through window
 * background, then calls init.
 */
package com.leon.base.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * A centred dialog: its content view comes from getViewId, then init runs, on the first show.
 */
public abstract class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getViewId());
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init runs after setContentView, so findViewById inside it finds the inflated views.
        init();
    }

    protected abstract void init();

    protected abstract int getViewId();
}
