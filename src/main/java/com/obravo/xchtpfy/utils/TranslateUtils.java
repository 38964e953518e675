package com.obravo.xchtpfy.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.leon.base.base.BaseApp;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.utils.UploadUtils;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.activity.CropImageActivity;
import com.obravo.xchtpfy.event.TextTranslateEvent;
import com.obravo.xchtpfy.listener.OnUploadImageListener;
import com.obravo.xchtpfy.model.Language;
import com.obravo.xchtpfy.model.TextTranslate;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

/**
 * Translation through the backend (text, and photos after upload), the language list and the crop
 * step.
 */
public class TranslateUtils {

    private static TranslateUtils instance;

    private TranslateUtils() {
    }

    public static synchronized TranslateUtils getInstance() {
        if (instance == null) {
            instance = new TranslateUtils();
        }
        return instance;
    }

    /**
     * Fills the language table from the list shipped with the app, once.
     */
    public void initLanguage() {
        List<Language> languages = TranslateDBUtils.getInstance().languageList();
        if (languages != null && !languages.isEmpty()) {
            return;
        }
        try (InputStream in = BaseApp.app.getResources().openRawResource(R.raw.language)) {
            String json = new String(HttpUtils.readAll(in), StandardCharsets.UTF_8);
            TranslateDBUtils.getInstance().addLanguages(GsonUtil.stringToListObject(json, Language.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts TextTranslateEvent with the translation, or with the reason it failed.
     */
    public void textTranslate(String sourceCode, String targetCode, String text) {
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            try {
                JsonObject answer = HttpUtils.getInstance().post(BaseApp.app, "api/translate/text", "from", sourceCode, "to", targetCode, "text", text);
                TextTranslate result = GsonUtil.stringToObject(answer.get("data").toString(), TextTranslate.class);
                EventBus.getDefault().post(new TextTranslateEvent(true, null, text, result.getTranslated()));
            } catch (Exception e) {
                EventBus.getDefault().post(new TextTranslateEvent(false, e.getMessage(), text, null));
            }
        });
    }

    /**
     * Opens the crop screen on the image and returns the path that the cropped image goes to.
     */
    public String startUCrop(String path, Activity activity) {
        String output_path = new File(activity.getCacheDir(), "crop_" + new Date().getTime() + ".jpg").getPath();
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("image_path", path);
        intent.putExtra("output_path", output_path);
        activity.startActivity(intent);
        return output_path;
    }

    /**
     * Uploads the image off the main thread; the listener gets its address, or null when the
     * upload failed.
     */
    public void uploadImage(String path, OnUploadImageListener listener) {
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> listener.onUploadImage(UploadUtils.getInstance().uploadFile(path)));
    }

    /**
     * Translates an uploaded image with the photo language pair. The listener, called off the main
     * thread, gets the result as JSON (a PhotoTranslation).
     */
    public void photoTranslate(String imageUrl, OnHttpListener listener) {
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            try {
                JsonObject answer = HttpUtils.getInstance().post(BaseApp.app, "api/translate/photo",
                        "from", TranslateSPUtils.getInstance().getPhotoTranslateSourceLanguageCode(),
                        "to", TranslateSPUtils.getInstance().getPhotoTranslateTargetLanguageCode(), "imageUrl", imageUrl);
                listener.onSuccess(answer.get("data").toString());
            } catch (Exception e) {
                listener.onError(e);
            }
        });
    }
}
