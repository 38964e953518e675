/*
 * Base activity that sets up each screen in onCreate. It sets the layout from getViewId, binds
 * ButterKnife views, registers with the default EventBus, makes the status bar immersive and
 * transparent, and locks the screen to portrait. It then builds the permission and loading dialogs
 * and calls the initDialogs and initViews hooks. Subclasses override those three hooks. onDestroy
 * reverses the setup by dismissing the loading dialog, unbinding views and unregistering from
 * EventBus.
 */
package com.leon.base.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.leon.base.dialog.LoadingDialog;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.utils.AndroidWorkaround;
import com.leon.base.utils.status.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    private PermissionDialog permissionDialog;

    private LoadingDialog loadingDialog;

    private int permissionCode = 1103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, because binding looks up views in the
        // content already set.
        setContentView(getViewId());
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // 沉浸式状态栏
        StatusBarUtils.setImmersiveStatusBar(this, true);
        // 状态栏透明
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // 设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 设置弹框
        dialogs();
        // 弹框初始化
        initDialogs();
        // 控件
        initViews();
    }

    /**
     * Built before initDialogs and initViews run, so showLoading already works from those hooks;
     * otherwise its null check would skip showing without any error.
     */
    private void dialogs() {
        permissionDialog = new PermissionDialog(BaseActivity.this);
        loadingDialog = new LoadingDialog(this);
    }

    protected void initViews() {

    }

    protected void initDialogs() {

    }

    protected int getViewId() {
        return 0;
    }

    protected void startActivity(Class clazz) {
        startActivity(new Intent(BaseActivity.this, clazz));
    }

    protected void startActivityIntent(Intent intent) {
        startActivity(intent);
    }

    protected void startActivityResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void immerse() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this))
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so either branch also clears any other
     * system UI flags set earlier.
     */
    public void setStatusBarFontColor(boolean isFontDark) {
        Window window = getWindow();
        if (isFontDark) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 字体颜色黑色
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE); // 字体和图标为白色
        }
    }

    /**
     * Asks for camera and fine location together, and only when at least one is not yet granted;
     * the request carries permissionCode so the result comes back through
     * onRequestPermissionsResult.
     */
    private void permission(String rationale) {
        //检查权限
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, permissionCode, permissions).setRationale(rationale).setPositiveButtonText("同意").setNegativeButtonText("取消").build());
        }
    }

    // 回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        // The isShowing check makes this a no-op when the dialog was never shown or is already
        // dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus refuses to register an object with no subscriber methods, so this no-op handler
     * lets register succeed for subclasses that declare none of their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
    }

}
