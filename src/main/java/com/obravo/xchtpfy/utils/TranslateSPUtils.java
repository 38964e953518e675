/*
 * Stores both translation screens' language pairs and the free text count in the private
 * translate_config preferences file, one key per value. Each side of a pair has four entries:
 * code, Chinese name, English name and display type. Their keys share a text_ or photo_ and a
 * source_ or target_ prefix. Nothing ties the four together, so a caller that switches a language
 * must set each entry itself, or the code and names can disagree. A getter on a missing key
 * returns the Chinese to English default.
 */
package com.obravo.xchtpfy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.leon.base.base.BaseApp;

/**
 * The language pairs of text and photo translation and the count of free text translations. A pair
 * starts as Chinese to English; type 1 shows a language's Chinese name, 2 its English name.
 */
public class TranslateSPUtils {

    /**
     * The preferences are fetched in the constructor, so every wrapper from getInstance reads and
     * writes the same named file.
     */
    private final SharedPreferences sp;

    private TranslateSPUtils() {
        sp = BaseApp.app.getSharedPreferences("translate_config", Context.MODE_PRIVATE);
    }

    /**
     * The app keeps its preferences, so a new wrapper each call costs nothing.
     */
    public static TranslateSPUtils getInstance() {
        return new TranslateSPUtils();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * get right after a put already sees the new value.
     */
    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * With nothing stored, the count reads as 0.
     */
    public int getTextTranslateFreeCount() {
        return sp.getInt("text_free_count", 0);
    }

    /**
     * There is no bounds check here, so any int, negative included, is stored as given.
     */
    public void setTextTranslateFreeCount(int count) {
        put("text_free_count", count);
    }

    // 文本翻译 源语言
    public String getTextTranslateSourceLanguageCode() {
        // The defaults come in sets: code zh goes with 中文 and Chinese, and target code en with 英语
        // and English.
        return sp.getString("text_source_code", "zh");
    }

    public void setTextTranslateSourceLanguageCode(String code) {
        put("text_source_code", code);
    }

    public String getTextTranslateSourceLanuageNameZh() {
        return sp.getString("text_source_name_zh", "中文");
    }

    public void setTextTranslateSourceLanuageNameZh(String name) {
        put("text_source_name_zh", name);
    }

    public String getTextTranslateSourceLanuageNameEn() {
        return sp.getString("text_source_name_en", "Chinese");
    }

    public void setTextTranslateSourceLanuageNameEn(String name) {
        put("text_source_name_en", name);
    }

    public int getTextTranslateSourceLanguageType() {
        // The type defaults to 1, so a side that was never set shows its Chinese name.
        return sp.getInt("text_source_type", 1);
    }

    public void setTextTranslateSourceLanguageType(int type) {
        put("text_source_type", type);
    }

    // 文本翻译 目标语言
    public String getTextTranslateTargetLanguageCode() {
        return sp.getString("text_target_code", "en");
    }

    public void setTextTranslateTargetLanguageCode(String code) {
        put("text_target_code", code);
    }

    public String getTextTranslateTargetLanuageNameZh() {
        return sp.getString("text_target_name_zh", "英语");
    }

    public void setTextTranslateTargetLanuageNameZh(String name) {
        put("text_target_name_zh", name);
    }

    public String getTextTranslateTargetLanuageNameEn() {
        return sp.getString("text_target_name_en", "English");
    }

    public void setTextTranslateTargetLanuageNameEn(String name) {
        put("text_target_name_en", name);
    }

    public int getTextTranslateTargetLanguageType() {
        return sp.getInt("text_target_type", 1);
    }

    public void setTextTranslateTargetLanguageType(int type) {
        put("text_target_type", type);
    }

    // 拍照翻译 源语言
    public String getPhotoTranslateSourceLanguageCode() {
        // The photo pair keeps its own photo_ keys with the same defaults, so changing the text
        // pair leaves it untouched.
        return sp.getString("photo_source_code", "zh");
    }

    public void setPhotoTranslateSourceLanguageCode(String code) {
        put("photo_source_code", code);
    }

    public String getPhotoTranslateSourceLanuageNameZh() {
        return sp.getString("photo_source_name_zh", "中文");
    }

    public void setPhotoTranslateSourceLanuageNameZh(String name) {
        put("photo_source_name_zh", name);
    }

    public String getPhotoTranslateSourceLanuageNameEn() {
        return sp.getString("photo_source_name_en", "Chinese");
    }

    public void setPhotoTranslateSourceLanuageNameEn(String name) {
        put("photo_source_name_en", name);
    }

    public int getPhotoTranslateSourceLanguageType() {
        return sp.getInt("photo_source_type", 1);
    }

    public void setPhotoTranslateSourceLanguageType(int type) {
        put("photo_source_type", type);
    }

    // 拍照翻译 目标语言
    public String getPhotoTranslateTargetLanguageCode() {
        // TranslateUtils.photoTranslate reads this code and the photo source code afresh for every
        // photo request.
        return sp.getString("photo_target_code", "en");
    }

    public void setPhotoTranslateTargetLanguageCode(String code) {
        put("photo_target_code", code);
    }

    public String getPhotoTranslateTargetLanuageNameZh() {
        return sp.getString("photo_target_name_zh", "英语");
    }

    public void setPhotoTranslateTargetLanuageNameZh(String name) {
        put("photo_target_name_zh", name);
    }

    public String getPhotoTranslateTargetLanuageNameEn() {
        return sp.getString("photo_target_name_en", "English");
    }

    public void setPhotoTranslateTargetLanuageNameEn(String name) {
        put("photo_target_name_en", name);
    }

    public int getPhotoTranslateTargetLanguageType() {
        return sp.getInt("photo_target_type", 1);
    }

    public void setPhotoTranslateTargetLanguageType(int type) {
        // No check limits the type to 1 or 2; any int is stored.
        put("photo_target_type", type);
    }
}
