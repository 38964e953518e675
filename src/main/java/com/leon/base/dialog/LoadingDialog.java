/*
 * A centred dialog with the loading layout that a tap beside it cannot close; it has no views to
 * wire up.
 */
package com.leon.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;

/**
 * Shown while a request runs. Back still closes it.
 */
public class LoadingDialog extends BaseCenterDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void init() {
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_loading;
    }
}
