package com.leon.base.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A centred dialog that only its own buttons close: a tap beside it does nothing.
 */
public abstract class BaseCenter2Dialog extends BaseCenterDialog {

    public BaseCenter2Dialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
