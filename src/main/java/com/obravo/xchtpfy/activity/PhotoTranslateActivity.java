/*
 * Lets the user photograph or pick an image and hands it to a crop step for translation. On the
 * camera path, the preview is started by openCamera once the CAMERA permission is held. Each
 * sensor callback then refocuses on rect, the decor view bounds recorded on first layout, and
 * take_picture_iv captures through CameraUtils. On the gallery path, Android 13 and later use the
 * GetContent picker and save the bitmap again as a cache JPEG; older versions use ImagePicker with
 * request 1121. Every path ends in cropBitmap, which starts UCrop and finishes this screen.
 * Permission requests use EasyPermissions codes 1101 for camera and 1102 for storage, and are
 * handled in onPermissionsGranted.
 */
package com.obravo.xchtpfy.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.utils.GlideLoader;
import com.leon.base.utils.status.StatusBarUtils;
import com.leon.base.widget.MyToast;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.event.LanguageSelectedEvent;
import com.obravo.xchtpfy.utils.CameraUtils;
import com.obravo.xchtpfy.utils.TranslateUtils;
import com.obravo.xchtpfy.widget.CameraView;
import com.obravo.xchtpfy.widget.LanguageTabMenuView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoTranslateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.language_tab_menuv_view)
    LanguageTabMenuView language_tab_menuv_view;
    @BindView(R.id.request_camera_permission_tv)
    TextView request_camera_permission_tv;
    @BindView(R.id.photo_menu_layout)
    RelativeLayout photo_menu_layout;
    @BindView(R.id.camera_view)
    CameraView camera_view;
    @BindView(R.id.show_iv)
    ImageView show_iv;

    /**
     * Stays empty until the first global layout fills it with the decor view's hit rect;
     * openCamera's focus and getRectImage both read it.
     */
    private final Rect rect = new Rect();
    // 图片
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * The layout listener stays registered and fires on every relayout; this flag limits its work
     * to the first call.
     */
    private boolean isInitRectView;
    /**
     * Receives whatever startUCrop returns, just before the activity finishes.
     */
    private String crop_image_path;

    private PermissionDialog permissionDialog;
    /**
     * Each of these dialogs is shown together with permissionDialog, and both of their buttons
     * dismiss permissionDialog, so the two always close together.
     */
    private YesNoDialog cameraDialog, storageDialog;
    /**
     * Used only on Android 13 and later, from storageDialog's confirm button.
     */
    private ActivityResultLauncher<String> mGalleryLauncher;

    @Override
    protected int getViewId() {
        return R.layout.activity_photo_translate;
    }

    @Override
    protected void initDialogs() {
        permissionDialog = new PermissionDialog(this);
        cameraDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int i) {
                permissionDialog.dismiss();
                // Camera and storage are asked for together under 1101; in onPermissionsGranted
                // that code reveals the preview and starts the camera.
                EasyPermissions.requestPermissions(PhotoTranslateActivity.this, "相机权限", 1101, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        storageDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int i) {
                permissionDialog.dismiss();
                // Below Android 13, storage permissions are requested and a grant leads to
                // ImagePicker. From 13 on, no permission is requested, and the system content
                // picker is launched directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    EasyPermissions.requestPermissions(PhotoTranslateActivity.this, "读写权限", 1102, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    mGalleryLauncher.launch("image/*");
                }
            }
        });
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setImmersiveStatusBar(this, false);
        StatusBarUtils.setStatusBarColor(this, R.color.white);

        // The camera view and the prompt text are shown in turn, so only one of them is ever
        // visible after this check.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            request_camera_permission_tv.setVisibility(View.VISIBLE);
            camera_view.setVisibility(View.GONE);

        } else {
            request_camera_permission_tv.setVisibility(View.GONE);
            camera_view.setVisibility(View.VISIBLE);
            // When permission is already held, both this call and the first-layout listener below
            // start the preview.
            openCamera();
        }

        // 首次布局完成后记录窗口区域，用于对焦和截取
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isInitRectView) {
                    isInitRectView = true;
                    // The decor view's hit rect covers the whole window, for example 0,0 to
                    // 1080,2340 on a 1080×2340 screen. It becomes the focus and capture area.
                    getWindow().getDecorView().getHitRect(rect);
                    if (EasyPermissions.hasPermissions(PhotoTranslateActivity.this, Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                }
            }
        });

        // AndroidX requires this registration before the activity reaches STARTED, so it cannot be
        // moved into the dialog or click handlers that use the launcher.
        mGalleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::handleGalleryResult);

    }

    private void handleGalleryResult(Uri uri) {
        // A null uri means the user left the picker without choosing anything.
        if (uri == null) {
            return;
        }
        try {
            Bitmap bitMap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            // The decoded bitmap is saved again as a file, because cropBitmap needs a file path
            // rather than a content uri.
            String image_path = getImagePath(bitMap);
            Log.d("photo_translate_aty", "-------------> " + image_path);
            if (!TextUtils.isEmpty(image_path)) {
                cropBitmap(image_path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any decode, write or crop-start failure ends up here as a toast, and the screen
            // stays open.
            MyToast.show(this, "图片读取失败");
        }
    }

    private String getImagePath(Bitmap bitmap) {
        // The file name is the current time in milliseconds, so a value of 123456 gives
        // <cache>/translate/123456.jpg.
        String path = getImagePath(this) + new Date().getTime() + ".jpg";
        File file = new File(path);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is JPEG's highest setting, so the least detail possible is lost before
            // cropping.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // The caller crops nothing for an empty path.
            return null;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return path;
    }

    private String getImagePath(Context context) {
        String cachePath;
        // External cache is used when external storage is mounted or not removable; otherwise
        // internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // The trailing separator lets callers append a file name directly.
        cachePath = cachePath + File.separator + "translate" + File.separator;
        File file = new File(cachePath);
        if (!file.exists()) {
            // Creates the translate folder on first use; later calls find it already present.
            file.mkdirs();
        }
        return cachePath;
    }

    @OnClick(R.id.close_iv)
    public void closeClick() {
        finish();
    }

    @OnClick(R.id.source_language_layout)
    public void sourceLanguageClick() {
        Intent intent = new Intent(this, LanguageActivity.class);
        // Both language buttons open the same screen with request code 7575, and differ only in
        // language_choice: 1 for source, 2 for target.
        intent.putExtra("language_choice", 1);
        startActivityForResult(intent, 7575);
    }

    @OnClick(R.id.target_language_layout)
    public void targetLanguageClick() {
        Intent intent = new Intent(this, LanguageActivity.class);
        intent.putExtra("language_choice", 2);
        startActivityForResult(intent, 7575);
    }

    @OnClick(R.id.take_picture_iv)
    public void takePictureClick() {
        // Only CAMERA is checked here; without it, tapping the shutter shows the permission
        // dialogs instead of capturing.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            permissionDialog.show();
            permissionDialog.setPermission("相机权限、读写权限", "打开摄像头，获取图像预览及拍照，对图片进行裁剪，图片翻译");
            cameraDialog.show();
            cameraDialog.setTitle("正在申请相机、读写权限，是否同意？");
        } else {
            getRectImage();
        }
    }

    @OnClick(R.id.request_camera_permission_tv)
    public void requestCameraPermission() {
        // Checks WRITE_EXTERNAL_STORAGE as well as CAMERA. When both are already held, the tap
        // does nothing.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionDialog.show();
            permissionDialog.setPermission("相机权限、读写权限", "打开摄像头，获取图像预览及拍照，对图片进行裁剪，图片翻译");
            cameraDialog.show();
            cameraDialog.setTitle("正在申请相机、读写权限，是否同意？");
        }
    }

    @OnClick(R.id.select_image_iv)
    public void selectImageClick() {
        // On Android 13 and later the dialogs are shown on every tap, because no permission state
        // is checked first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionDialog.show();
            permissionDialog.setPermission("读写存储权限", "获取手机图片，对目标图片进行裁剪、存储、翻译");
            storageDialog.show();
            storageDialog.setTitle("正在申请读写权限，是否同意？");
            return;
        }
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionDialog.show();
            permissionDialog.setPermission("读写存储权限", "获取手机图片，对目标图片进行裁剪、存储、翻译");
            storageDialog.show();
            storageDialog.setTitle("正在申请读写权限，是否同意？");
        } else {
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results on to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied run at all.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 1101:
                // Switches from the prompt text to the live preview as soon as the camera grant
                // arrives, without restarting the screen.
                request_camera_permission_tv.setVisibility(View.GONE);
                camera_view.setVisibility(View.VISIBLE);
                openCamera();
                break;
            case 1102:
                selectImage();
                break;
        }
    }

    private void openCamera() {
        // onDestroy sets camera_view to null, so a call that comes in late has nothing to start.
        if (camera_view == null) return;
        camera_view.onStartPreview();
        CameraUtils.getInstance().sensor(new CameraUtils.OnCameraSensorListener() {
            @Override
            public void onSensorFocus() {
                // Sensor callbacks can arrive after the screen is destroyed or before a camera is
                // open, so both are checked on every callback.
                if (camera_view != null && camera_view.getCamera() != null) {

                    // Refocuses on the stored window rect; the outcome is only logged.
                    CameraUtils.getInstance().focus(camera_view.getCamera(), rect, new CameraUtils.OnCameraFocusListener() {
                        @Override
                        public void onFocusSuccess() {
                            Log.d("take_picture_aty", "聚焦成功");
                        }

                        @Override
                        public void onFocusFailure() {
                            Log.e("take_picture_aty", "聚焦失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * A denial leaves the screen as it is: the prompt text stays visible and can be tapped to ask
     * again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void selectImage() {
        // Configured for exactly one still image with no camera or video entries; the result comes
        // back in onActivityResult under 1121.
        ImagePicker.getInstance()
                .setTitle("图片选择")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(1)
                .setImagePaths(mImageList)
                .setImageLoader(new GlideLoader())
                .start(this, 1121);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry the selectItems extra are handled; the 7575 language
        // requests do not match here.
        if (requestCode == 1121 && data != null && data.hasExtra("selectItems")) {
            mImageList = data.getStringArrayListExtra("selectItems");
            // An empty or missing selection returns before the preview is stopped, so the camera
            // keeps running.
            if (mImageList == null || mImageList.size() <= 0) {
                return;
            }
            Log.d("take_picture_aty", "select image path " + mImageList.get(0));

            request_camera_permission_tv.setVisibility(View.GONE);
            // The preview is stopped and hidden so that show_iv can show the chosen image in its
            // place.
            camera_view.onStopPreview();
            camera_view.setVisibility(View.GONE);

            show_iv.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(0)).into(show_iv);
            cropBitmap(mImageList.get(0));
        }
    }

    private void getRectImage() {
        // The loading indicator shown here is hidden again in cropBitmap once the photo arrives.
        showLoading();
        if (rect != null) {
            // Captures only the area inside rect, the window bounds recorded on first layout.
            CameraUtils.getInstance().getRectImage(camera_view.getCamera(), rect, new CameraUtils.OnCameraImageListener() {
                @Override
                public void onCameraImage(String path) {
                    Log.d("take_picture_aty", "拍照图片path " + path);
                    // The screen may be gone by the time the picture arrives.
                    if (camera_view == null) return;
                    camera_view.onStopPreview();
                    cropBitmap(path);
                }
            });
        } else {
            CameraUtils.getInstance().getImage(camera_view.getCamera(), new CameraUtils.OnCameraImageListener() {
                @Override
                public void onCameraImage(String path) {
                    Log.d("take_picture_aty", "拍照图片path " + path);
                    if (camera_view == null) return;
                    camera_view.onStopPreview();
                    cropBitmap(path);
                }
            });
        }
    }

    private void cropBitmap(String imagePath) {
        // Hides the loading shown by getRectImage; the gallery paths reach this point without
        // having shown any.
        hideLoading();
        crop_image_path = TranslateUtils.getInstance().startUCrop(imagePath, this);
        // The screen finishes right after starting the crop, so every capture or pick path ends
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera_view != null) {
            // Stopping the preview and then clearing the field makes any camera callbacks still
            // pending see null and return early.
            camera_view.onStopPreview();
            camera_view = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageSelectedEvent(LanguageSelectedEvent languageSelectedEvent) {
        // Forwards the chosen language to the tab view so its labels update.
        language_tab_menuv_view.languageSelected(languageSelectedEvent);
    }

    @OnClick(R.id.change_camera_iv)
    public void changeCamera() {
        // Switching cameras is left entirely to CameraView.
        camera_view.changeCamera();
    }
}
