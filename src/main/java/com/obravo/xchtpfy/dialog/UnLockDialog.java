/*
 * Centered dialog from dialog_unlock that offers two unlock routes plus a close button. The vip
 * and ad taps notify the optional listener and then dismiss. The close tap dismisses without
 * calling the listener, so the caller gets no event in that case.
 */
package com.obravo.xchtpfy.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseCenterDialog;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.listener.OnUnlockDialogListener;

public class UnLockDialog extends BaseCenterDialog {
    public UnLockDialog(@NonNull Context context, OnUnlockDialogListener onUnlockDialogListener) {
        super(context);
        this.onUnlockDialogListener = onUnlockDialogListener;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_unlock;
    }

    @OnClick(R.id.vip_iv)
    public void vipClick(){
        // A null listener is allowed; the tap then only closes the dialog.
        if (onUnlockDialogListener != null){
            onUnlockDialogListener.onVip();
        }
        dismiss();
    }

    @OnClick(R.id.ad_iv)
    public void adClick(){
        if (onUnlockDialogListener != null){
            onUnlockDialogListener.onAd();
        }
        dismiss();
    }

    @OnClick(R.id.close_iv)
    public void closeClick(){
        dismiss();
    }

    private OnUnlockDialogListener onUnlockDialogListener;
}
