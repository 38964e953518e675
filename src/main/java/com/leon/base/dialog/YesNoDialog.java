/*
 * A centred two-button dialog that dismisses itself before calling the matching OnYesNoListener
 * method. Its title view exists only after the first show, because init fetches it then.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.listener.OnYesNoListener;

/**
 * A question with cancel and confirm. Either button closes it first.
 */
public class YesNoDialog extends BaseCenterDialog {

    private final OnYesNoListener onYesNoListener;
    /**
     * Null until the first show runs init; setTitle before that throws a NullPointerException.
     */
    private TextView title_tv;

    public YesNoDialog(@NonNull Context context, OnYesNoListener onYesNoListener) {
        super(context);
        this.onYesNoListener = onYesNoListener;
    }

    @Override
    protected void init() {
        title_tv = findViewById(R.id.title_tv);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            // Closing before the callback means the listener runs with this dialog already
            // dismissed.
            dismiss();
            onYesNoListener.onCancel();
        });
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            // onConfirm receives DialogInterface.BUTTON_POSITIVE, which is -1, as which; onCancel
            // takes no argument.
            onYesNoListener.onConfirm(DialogInterface.BUTTON_POSITIVE);
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_yes_no;
    }

    /**
     * Call after show, which builds the views.
     */
    public void setTitle(String title) {
        title_tv.setText(title);
    }
}
