/*
 * A centred notice that builds its text from the contact email in SPUtils when first shown, and
 * closes on confirm.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.utils.SPUtils;

/**
 * How to complain about an ad: write to the contact email.
 */
public class AdComplaintDialog extends BaseCenterDialog {

    public AdComplaintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        TextView content_tv = findViewById(R.id.content_tv);
        // The email is read at first show, not in the constructor, so a value stored after
        // construction still appears.
        content_tv.setText("如对广告内容有异议，请发送邮件至 " + SPUtils.getInstance(getContext()).getEmail() + "，写明广告出现的页面和时间，我们会尽快处理。");
        findViewById(R.id.confirm_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_ad_complaint;
    }
}
