package com.leon.base.utils;

import android.net.Uri;
import android.util.Log;

import com.leon.base.base.BaseApp;
import com.leon.base.event.UploadResultEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a file to the backend, which keeps it and answers its address.
 */
public class UploadUtils {

    private static UploadUtils instance;

    private UploadUtils() {
    }

    public static synchronized UploadUtils getInstance() {
        if (instance == null) {
            instance = new UploadUtils();
        }
        return instance;
    }

    /**
     * Posts UploadResultEvent with the file's address, or with null when the upload failed.
     */
    public void upload(String path) {
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> EventBus.getDefault().post(new UploadResultEvent(uploadFile(path))));
    }

    /**
     * Uploads on the calling thread and returns the address, or null when it failed.
     */
    public String uploadFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            String name = Uri.encode(new File(path).getName());
            return HttpUtils.getInstance().send(BaseApp.app, "POST", "api/upload?name=" + name, HttpUtils.readAll(in), "application/octet-stream")
                    .getAsJsonObject("data").get("url").getAsString();
        } catch (Exception e) {
            Log.e("upload_utils", "upload " + path, e);
            return null;
        }
    }
}
