/*
 * Lets the user frame, turn and keep a photo, or send the framed part for translation, using the
 * uCrop views for gestures and the frame. initViews loads the image; cropImage renders the framed
 * part into output_path and hands that path to a listener, which either inserts it into the media
 * store or uploads it through TranslateUtils and then asks for a photo translation. The
 * translation callbacks switch to the UI thread before touching the loading view or starting
 * screens, and language picks arrive as LanguageSelectedEvent for the tab menu.
 */
package com.obravo.xchtpfy.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.widget.MyToast;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.event.LanguageSelectedEvent;
import com.obravo.xchtpfy.listener.OnSaveBitmapListener;
import com.obravo.xchtpfy.utils.TranslateUtils;
import com.obravo.xchtpfy.widget.LanguageTabMenuView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Crop step of photo translation, on the "image_path" extra. The crop goes to "output_path" and
 * from there to the pictures, or to the backend for translation.
 */
public class CropImageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.language_tab_menuv_view)
    LanguageTabMenuView language_tab_menuv_view;

    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    private String output_path;

    @Override
    protected int getViewId() {
        return R.layout.activity_crop_image;
    }

    @Override
    protected void initViews() {
        UCropView uCropView = findViewById(R.id.ucrop);
        cropImageView = uCropView.getCropImageView();
        overlayView = uCropView.getOverlayView();
        // Freestyle mode lets the user drag the frame's edges to any aspect ratio.
        overlayView.setFreestyleCropEnabled(true);
        output_path = getIntent().getStringExtra("output_path");
        try {
            // A missing image_path or output_path makes new File throw NullPointerException, which
            // lands in the catch like a failed load and closes the screen.
            cropImageView.setImageUri(Uri.fromFile(new File(getIntent().getStringExtra("image_path"))), Uri.fromFile(new File(output_path)));
        } catch (Exception e) {
            MyToast.show(this, "图片加载失败");
            finish();
        }
    }

    /**
     * Draws the part of the image inside the crop frame, at the image's own resolution and turned
     * as shown, into output_path. The frame is in the crop view's coordinates, the image matrix in
     * the image view's content area, inside its padding.
     */
    private void cropImage(OnSaveBitmapListener listener) {
        RectF crop = overlayView.getCropViewRect();
        // The bitmap is made at the image's own resolution: with the image shown at current scale
        // 0.5, scale is 2, so a 300 by 200 frame gives a 600 by 400 bitmap. Math.max keeps each
        // side at least 1, since createBitmap rejects a zero size.
        float scale = 1 / cropImageView.getCurrentScale();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(crop.width() * scale)), Math.max(1, Math.round(crop.height() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas transforms apply in reverse to the drawing: the image matrix first places the
        // bitmap in the view's content area (with any rotation), the translate then moves the
        // frame's corner to the origin, adding the padding the matrix leaves out, and the scale
        // last brings it to image pixels.
        canvas.scale(scale, scale);
        canvas.translate(cropImageView.getPaddingLeft() - crop.left, cropImageView.getPaddingTop() - crop.top);
        canvas.concat(cropImageView.getImageMatrix());
        canvas.drawBitmap(cropImageView.getViewBitmap(), 0, 0, null);
        try (FileOutputStream out = new FileOutputStream(output_path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // Hides the loading view that fanYiClick shows, since on this path the listener never
            // runs.
            hideLoading();
            MyToast.show(this, "图片保存失败");
            return;
        }
        // The listener runs on the calling thread, here the click on the main thread.
        listener.onSaveBitmap(output_path);
    }

    @OnClick(R.id.xuan_zhuan_tv)
    public void xuanZhuanClick() {
        cropImageView.postRotate(90);
        // After a turn the image may no longer cover the frame; this moves and scales it back
        // around the frame.
        cropImageView.setImageToWrapCropBounds();
    }

    @OnClick(R.id.chong_pai_tv)
    public void chongPaiClick() {
        startActivity(PhotoTranslateActivity.class);
        finish();
    }

    /**
     * Saves the crop to the pictures. Below Android 10 that needs the storage permission, whose
     * answer BaseActivity hands to onPermissionsGranted.
     */
    @OnClick(R.id.bao_cun_tv)
    public void baoCunClick() {
        // From Android 10 the media store takes the insert without the storage permission, so only
        // older versions ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveToPictures();
        } else {
            // 1103 is the code that onPermissionsGranted matches before saving.
            EasyPermissions.requestPermissions(this, getString(R.string.request_storage), 1103, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void saveToPictures() {
        cropImage(path -> {
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(), path, new File(path).getName(), null);
                MyToast.show(this, "已保存到相册");
            } catch (Exception e) {
                MyToast.show(this, "保存失败");
            }
        });
    }

    @OnClick(R.id.close_iv)
    public void closeClick() {
        finish();
    }

    /**
     * Crop, upload, then translate with the photo language pair; the result screen follows, or the
     * reason stays here as a toast.
     */
    @OnClick(R.id.fan_yi_iv)
    public void fanYiClick() {
        // Each exit path hides this again: a failed save in cropImage, a failed upload, and both
        // translation callbacks.
        showLoading();
        cropImage(path -> TranslateUtils.getInstance().uploadImage(path, url -> {
            // A null address counts as a failed upload, and the user stays on this screen.
            if (url == null) {
                runOnUiThread(() -> {
                    hideLoading();
                    MyToast.show(this, "图片上传失败，请稍后重试");
                });
                return;
            }
            TranslateUtils.getInstance().photoTranslate(url, new OnHttpListener() {
                @Override
                public void onSuccess(String json) {
                    runOnUiThread(() -> {
                        hideLoading();
                        Intent intent = new Intent(CropImageActivity.this, PhotoTranslateResultActivity.class);
                        // The raw JSON answer goes to the result screen as a string extra.
                        intent.putExtra("photo_translate_result", json);
                        startActivity(intent);
                        // Finishing keeps back from returning to the crop after a translation.
                        finish();
                    });
                }

                @Override
                public void onError(Throwable t) {
                    runOnUiThread(() -> {
                        hideLoading();
                        // The toast shows the throwable's message, such as the server's msg when
                        // HttpUtils refused the call.
                        MyToast.show(CropImageActivity.this, t.getMessage());
                    });
                }
            });
        }));
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the storage request made in baoCunClick leads to a save.
        if (requestCode == 1103) {
            saveToPictures();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial shows this toast; this screen makes only the one request.
        MyToast.show(this, "缺少读写权限，无法保存图片");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageSelectedEvent(LanguageSelectedEvent languageSelectedEvent) {
        // Delivered on the main thread because it updates the tab menu's views.
        language_tab_menuv_view.languageSelected(languageSelectedEvent);
    }
}
