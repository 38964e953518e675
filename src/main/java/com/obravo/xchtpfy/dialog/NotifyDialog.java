/*
 * Shows a centered dialog from the dialog_notify layout with one message text and a confirm button
 * that only dismisses. init binds the views, so setNotifyContent has an effect only once binding
 * has set content_tv.
 */
package com.obravo.xchtpfy.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseCenterDialog;
import com.obravo.xchtpfy.R;

public class NotifyDialog extends BaseCenterDialog {
    public NotifyDialog(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.content_tv)TextView content_tv;

    /**
     * When content_tv is still null, before init has bound the views, the text is dropped silently
     * rather than stored for later.
     */
    public void setNotifyContent(String content){
        if (content_tv != null){
            content_tv.setText(content);
        }
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_notify;
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick(){
        dismiss();
    }
}
