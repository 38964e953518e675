/*
 * Centered two-button dialog from dialog_recommend that reports the user's choice to an optional
 * listener. Both cancel and confirm call the listener first and then dismiss, so the listener runs
 * while the dialog is still showing.
 */
package com.obravo.xchtpfy.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseCenter2Dialog;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.listener.OnRecommendDialogListener;

public class RecommendDialog extends BaseCenter2Dialog {
    public RecommendDialog(@NonNull Context context, OnRecommendDialogListener onRecommendDialogListener) {
        super(context);
        this.onRecommendDialogListener = onRecommendDialogListener;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_recommend;
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick(){
        // The listener may be null; the dialog then just closes.
        if (onRecommendDialogListener != null){
            onRecommendDialogListener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick(){
        if (onRecommendDialogListener != null){
            onRecommendDialogListener.onConfirm();
        }
        dismiss();
    }

    private OnRecommendDialogListener onRecommendDialogListener;
}
