package com.leon.base.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;

/**
 * Tells at the top of the screen which permission is asked for and why.
 */
public class PermissionDialog extends BaseCenterDialog {

    private TextView permission_title_tv;
    private TextView permission_content_tv;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        getWindow().setGravity(Gravity.TOP);
        permission_title_tv = findViewById(R.id.permission_title_tv);
        permission_content_tv = findViewById(R.id.permission_content_tv);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_permission;
    }

    /**
     * Call after show, which builds the views.
     */
    public void setPermission(String title, String content) {
        permission_title_tv.setText(title);
        permission_content_tv.setText(content);
    }
}
