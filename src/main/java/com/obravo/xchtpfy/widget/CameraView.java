package com.obravo.xchtpfy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.model.AspectRatio;
import com.obravo.xchtpfy.model.Size;
import com.obravo.xchtpfy.model.SizeMap;

import java.util.SortedSet;

/**
 * Camera preview on the legacy Camera API. The camera opens when the surface is created and is
 * released when the surface is destroyed. The context must be an Activity, because init and
 * startCamera cast it.
 */
public class CameraView extends LinearLayout implements SurfaceHolder.Callback {

    private View view;

    private Camera camera;

    private SurfaceHolder surfaceHolder;

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    private AspectRatio mAspectRatio;

    private final SizeMap mPreviewSizes = new SizeMap();
    private final SizeMap mPictureSizes = new SizeMap();

    private int mDisplayOrientation;

    private boolean isFirstCamera = true;

    public CameraView(Context context) {
        super(context);
        init();
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // mDisplayOrientation holds a Surface.ROTATION_* constant, not degrees.
        // getDisplayOrientation converts it.
        mDisplayOrientation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_camera_view, this);
        ButterKnife.bind(view);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        // 9:16 is only a starting value; startCamera replaces it with the window's own ratio.
        mAspectRatio = AspectRatio.of(9, 16);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        startCamera();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        System.gc();
    }

    /**
     * Once released, camera is null, so onStopPreview and onStartPreview do nothing until a camera
     * is opened again. It is null already when the camera could not be opened.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startCamera() {
        try {

            // 按摄像头编号打开
            camera = Camera.open(isFirstCamera ? 0 : 1);

            //根据手机设置比例
            mAspectRatio = getDeviceAspectRatio((Activity) getContext());

            // A front camera's preview is mirrored, so it turns the other way than its picture.
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(isFirstCamera ? 0 : 1, info);
            int rotation = getDisplayOrientation();
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - rotation) % 360 : rotation);

            Camera.Parameters parameters = camera.getParameters();

            // Sizes are stored short side first, for example 1920×1080 as 1080×1920, so they match
            // the portrait-ordered aspect ratio.
            mPreviewSizes.clear();
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                int w1 = Math.min(size.width, size.height);
                int h1 = Math.max(size.width, size.height);
                mPreviewSizes.add(new Size(w1, h1));
            }

            mPictureSizes.clear();
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                int w1 = Math.min(size.width, size.height);
                int h1 = Math.max(size.width, size.height);
                mPictureSizes.add(new Size(w1, h1));
            }

            // Converted back to long side first, for example 1080×1920 is set as 1920×1080. When
            // the camera has no size of the window's ratio, as on tall screens, it keeps its own.
            if (!mPreviewSizes.sizes(mAspectRatio).isEmpty()) {
                Size previewSize = chooseOptimalSize(mPreviewSizes.sizes(mAspectRatio));
                parameters.setPreviewSize(Math.max(previewSize.getWidth(), previewSize.getHeight()), Math.min(previewSize.getWidth(), previewSize.getHeight()));
            }
            if (!mPictureSizes.sizes(mAspectRatio).isEmpty()) {
                Size pictureSize = mPictureSizes.sizes(mAspectRatio).last();
                parameters.setPictureSize(Math.max(pictureSize.getWidth(), pictureSize.getHeight()), Math.min(pictureSize.getWidth(), pictureSize.getHeight()));
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setRotation(rotation);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e("camera_view", "相机预览失败");
        }
    }

    //停止预览
    public void onStopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }

    }

    //开始预览
    public void onStartPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Turns the display rotation into the angle used by setRotation and, mirrored for a front
     * camera, by setDisplayOrientation, based on the open camera's sensor orientation. For example,
     * a back sensor at 90 with ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
     */
    private int getDisplayOrientation() {
        int degrees = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(isFirstCamera ? 0 : 1, info);
        switch (mDisplayOrientation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Rounds to the nearest multiple of 90, so the four exact rotations are unchanged. For
        // example, 90 + 45 = 135, and 135 / 90 * 90 = 90.
        degrees += 45;
        degrees = (degrees / 90) * 90;
        int displayOrientation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Orientation is angle of rotation when facing the camera for
            // the camera image to match the natural orientation of the device
            displayOrientation = (info.orientation + degrees) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }
        return displayOrientation;
    }

    /**
     * 根据当前屏幕角度获得比例
     */
    private AspectRatio getDeviceAspectRatio(Activity activity) {
        int width = activity.getWindow().getDecorView().getWidth();
        int height = activity.getWindow().getDecorView().getHeight();
        // Short side first so the ratio does not depend on rotation. For example, 2340×1080 and
        // 1080×2340 both give 1080:2340.
        return AspectRatio.of(Math.min(width,height), Math.max(width,height));
    }

    /**
     * Returns the first option, in the set's order, that covers the view in both sides. With no
     * options it returns the view's own size.
     */
    private Size chooseOptimalSize(SortedSet<Size> choices) {
        int w = getWidth();
        int h = getHeight();
        if (isLandscape(mDisplayOrientation)) {
            int t = h;
            h = w;
            w = t;
        }
        Size size = new Size(w, h);
        if (choices == null || choices.isEmpty()) {
            return size;
        }

        for (Size option : choices) {
            if (w <= option.getWidth() && h <= option.getHeight()) {
                return option;
            }
        }
        // 没有足够大的尺寸时取最大的一个
        return choices.last();
    }

    /**
     * 切换摄像头
     */
    public void changeCamera(){
        // Lets go of the open camera, flips which camera id startCamera opens, then reopens
        // immediately.
        releaseCamera();
        isFirstCamera = !isFirstCamera;
        startCamera();
    }

    private boolean isLandscape(int orientation) {
        return (orientation == Surface.ROTATION_90 ||
                orientation == Surface.ROTATION_270);
    }

}
