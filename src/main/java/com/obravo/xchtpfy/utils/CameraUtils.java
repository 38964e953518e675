package com.obravo.xchtpfy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.leon.base.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;

/**
 * Camera helpers for the legacy Camera API: focus once the phone holds still, focus on an area,
 * and take a picture into the app's cache, whole or cut to an area of the screen.
 */
public class CameraUtils {

    private static final String TAG = "camera_utils";
    /**
     * Acceleration change (m/s²) between two readings that counts as moving.
     */
    private static final float MOVE_THRESHOLD = 1.5f;

    private static CameraUtils instance;

    private SensorEventListener sensorListener;

    public static synchronized CameraUtils getInstance() {
        if (instance == null) {
            instance = new CameraUtils();
        }
        return instance;
    }

    /**
     * Watches the accelerometer: after the phone moved, the first still reading calls
     * onSensorFocus. A new call replaces the previous watch.
     */
    public void sensor(OnCameraSensorListener listener) {
        SensorManager manager = (SensorManager) BaseApp.app.getSystemService(Context.SENSOR_SERVICE);
        if (sensorListener != null) {
            manager.unregisterListener(sensorListener);
        }
        sensorListener = new SensorEventListener() {
            private float[] last;
            private boolean isMoving;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float[] now = event.values.clone();
                if (last != null) {
                    float change = Math.abs(now[0] - last[0]) + Math.abs(now[1] - last[1]) + Math.abs(now[2] - last[2]);
                    if (change > MOVE_THRESHOLD) {
                        isMoving = true;
                    } else if (isMoving) {
                        isMoving = false;
                        listener.onSensorFocus();
                    }
                }
                last = now;
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        manager.registerListener(sensorListener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Auto focus on the area of rect (screen pixels), where the camera takes focus areas.
     */
    public void focus(Camera camera, Rect rect, OnCameraFocusListener listener) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0 && !rect.isEmpty()) {
                // Camera areas run from -1000 to 1000 over the preview.
                DisplayMetrics metrics = BaseApp.app.getResources().getDisplayMetrics();
                Rect area = new Rect(rect.left * 2000 / metrics.widthPixels - 1000, rect.top * 2000 / metrics.heightPixels - 1000,
                        rect.right * 2000 / metrics.widthPixels - 1000, rect.bottom * 2000 / metrics.heightPixels - 1000);
                area.intersect(-1000, -1000, 1000, 1000);
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.autoFocus((success, c) -> {
                if (success) {
                    listener.onFocusSuccess();
                } else {
                    listener.onFocusFailure();
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "focus", e);
            listener.onFocusFailure();
        }
    }

    public void getImage(Camera camera, OnCameraImageListener listener) {
        getRectImage(camera, new Rect(), listener);
    }

    /**
     * The picture cut to rect, with rect scaled from the screen to the picture; an empty rect
     * keeps it whole.
     */
    public void getRectImage(Camera camera, Rect rect, OnCameraImageListener listener) {
        camera.takePicture(null, null, (data, c) -> {
            Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
            DisplayMetrics metrics = BaseApp.app.getResources().getDisplayMetrics();
            float scaleX = picture.getWidth() / (float) metrics.widthPixels;
            float scaleY = picture.getHeight() / (float) metrics.heightPixels;
            Rect cut = new Rect(Math.round(rect.left * scaleX), Math.round(rect.top * scaleY), Math.round(rect.right * scaleX), Math.round(rect.bottom * scaleY));
            if (!rect.isEmpty() && cut.intersect(0, 0, picture.getWidth(), picture.getHeight())) {
                picture = Bitmap.createBitmap(picture, cut.left, cut.top, cut.width(), cut.height());
            }
            listener.onCameraImage(save(picture));
        });
    }

    /**
     * Writes the picture as a JPEG into the cache and returns its path, or null when that failed.
     */
    private String save(Bitmap bitmap) {
        File file = new File(BaseApp.app.getCacheDir(), "camera_" + new Date().getTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "save", e);
            return null;
        }
    }

    public interface OnCameraSensorListener {
        void onSensorFocus();
    }

    public interface OnCameraFocusListener {
        void onFocusSuccess();

        void onFocusFailure();
    }

    public interface OnCameraImageListener {
        void onCameraImage(String path);
    }
}
