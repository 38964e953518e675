/*
 * A centred dialog that reports the user's choice to an OnUserAgreeListener. With cancelling off,
 * Back and outside taps do nothing, and only the agree path writes to SPUtils.
 */
package com.leon.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.SPUtils;

/**
 * The first start's agreement. Only its two buttons close it; agreeing is stored.
 */
public class UserAgreeDialog extends BaseCenterDialog {

    private final OnUserAgreeListener onUserAgreeListener;

    public UserAgreeDialog(@NonNull Context context, OnUserAgreeListener onUserAgreeListener) {
        super(context);
        this.onUserAgreeListener = onUserAgreeListener;
        setCancelable(false);
    }

    @Override
    protected void init() {
        findViewById(R.id.refuse_tv).setOnClickListener(v -> {
            dismiss();
            // Refusing stores nothing, so the agree flag stays as it was.
            onUserAgreeListener.onRefuse();
        });
        findViewById(R.id.agree_tv).setOnClickListener(v -> {
            // The flag is written before the dialog closes and before onAgreen runs, so code
            // called from the listener already reads it as agreed.
            SPUtils.getInstance(getContext()).setUserAgree(true);
            dismiss();
            onUserAgreeListener.onAgreen();
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_user_agree;
    }
}
