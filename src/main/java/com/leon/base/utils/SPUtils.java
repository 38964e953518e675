/*
 * Wraps one private preferences file behind typed getters and setters, each read passing a literal
 * default for an absent key. Server answers enter through putAll under the server's own keys,
 * which the getters read back; the user block is written together by setLogin and removed together
 * by clearUser. Writes are applied asynchronously, but the in-memory values change at once, so a
 * getter called right after a setter already sees the new value.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The app's settings in SharedPreferences: the server's app and ad config (stored under the
 * server's own names), the user, and the flags of the screens. Ads stay off, the user logged out
 * and the agreement not given until something says otherwise.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context is used so that a screen passed in is not held by the wrapper;
        // the file name and private mode make every instance share one file.
        sp = context.getApplicationContext().getSharedPreferences("base_config", Context.MODE_PRIVATE);
    }

    /**
     * The context keeps its preferences, so a new wrapper each call costs nothing.
     */
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    /**
     * Stores each value of a server answer under its own name: booleans as booleans, numbers as
     * ints, anything else as its string.
     */
    public void putAll(JsonObject json) {
        // One editor for the whole answer, so all of its keys are applied in a single write.
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // Objects, arrays and JSON null are skipped, so a null value from the server leaves
            // the key's old value in place rather than removing it.
            if (!entry.getValue().isJsonPrimitive()) {
                continue;
            }
            JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
            // The stored type must match the getter that reads the key: SharedPreferences throws
            // ClassCastException when, say, splashAdShow arrives as the string "true" and
            // getSplashAdShow calls getBoolean on it, so flags must come as JSON booleans and
            // counts as JSON numbers.
            if (value.isBoolean()) {
                editor.putBoolean(entry.getKey(), value.getAsBoolean());
            } else if (value.isNumber()) {
                // Every number goes in with putInt, matching the getInt in
                // getFreeTranslateLimitAdCount.
                editor.putInt(entry.getKey(), value.getAsInt());
            } else {
                editor.putString(entry.getKey(), value.getAsString());
            }
        }
        // apply returns without waiting for the disk write, and readers in the same process see
        // the values at once.
        editor.apply();
    }

    private void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    // 后台地址
    public String getBaseUrl() {
        // HttpUtils resolves request paths against this with new URL(base, path), so the base must
        // end with a slash: a base ending in /v1 would resolve api/login to /api/login and drop
        // v1.
        return sp.getString("baseUrl", "http://127.0.0.1:8731/");
    }

    public void setBaseUrl(String baseUrl) {
        put("baseUrl", baseUrl);
    }

    // 应用配置
    public String getEmail() {
        // The app config getters give the empty string until appInterface has stored the server's
        // answer; Utils builds its mailto and filing intents from email and beiAnSite.
        return sp.getString("email", "");
    }

    public String getBeiAnHao() {
        return sp.getString("beiAnHao", "");
    }

    public String getBeiAnSite() {
        return sp.getString("beiAnSite", "");
    }

    public String getWechatAppId() {
        return sp.getString("wechatAppId", "");
    }

    public String getPrivacyUrl() {
        return sp.getString("privacyUrl", "");
    }

    public String getAgreementUrl() {
        return sp.getString("agreementUrl", "");
    }

    public String getSdkListUrl() {
        return sp.getString("sdkListUrl", "");
    }

    public String getSharedListUrl() {
        return sp.getString("sharedListUrl", "");
    }

    public String getMemberAgreementUrl() {
        return sp.getString("memberAgreementUrl", "");
    }

    // 广告配置
    public boolean getAdSDKInit() {
        // Ad flags default to false, so no ad shows until adConfig has stored the server's
        // switches.
        return sp.getBoolean("adSDKInit", false);
    }

    public String getGromoreAppId() {
        return sp.getString("gromoreAppId", "");
    }

    public boolean getSplashAdShow() {
        return sp.getBoolean("splashAdShow", false);
    }

    public String getSplashAdId() {
        return sp.getString("splashAdId", "");
    }

    public boolean getSplashSecondAdShow() {
        return sp.getBoolean("splashSecondAdShow", false);
    }

    public String getSplashSecondAdId() {
        return sp.getString("splashSecondAdId", "");
    }

    public boolean getHomeFlashAdShow() {
        return sp.getBoolean("homeFlashAdShow", false);
    }

    public String getHomeFlashAdId() {
        return sp.getString("homeFlashAdId", "");
    }

    public boolean getBackgroundFlashShow() {
        return sp.getBoolean("backgroundFlashShow", false);
    }

    public String getBackgroundFlashAdId() {
        return sp.getString("backgroundFlashAdId", "");
    }

    public boolean getExitAppAdShow() {
        return sp.getBoolean("exitAppAdShow", false);
    }

    public String getExitAppAdId() {
        return sp.getString("exitAppAdId", "");
    }

    public boolean getXinXiLiuAdShow() {
        return sp.getBoolean("xinXiLiuAdShow", false);
    }

    public String getXinXiLiuAdId() {
        return sp.getString("xinXiLiuAdId", "");
    }

    public boolean getFreeTranslateLimitAdShow() {
        return sp.getBoolean("freeTranslateLimitAdShow", false);
    }

    public String getFreeTranslateLimitAdId() {
        return sp.getString("freeTranslateLimitAdId", "");
    }

    public int getFreeTranslateLimitAdCount() {
        return sp.getInt("freeTranslateLimitAdCount", 0);
    }

    public boolean getGuideVipShow() {
        return sp.getBoolean("guideVipShow", false);
    }

    // 用户
    public void setLogin(String token, String userId, String userName, String userAvatar) {
        // All four fields go through one editor, so a reader never sees the new token beside the
        // old user's name.
        sp.edit().putString("token", token).putString("userId", userId).putString("userName", userName)
                .putString("userAvatar", userAvatar).apply();
    }

    /**
     * Forgets the user, its session and its VIP state.
     */
    public void clearUser() {
        // vip and vipEndTime are keys that vipInfo stores through putAll; they go here too so the
        // next user does not inherit the VIP state.
        sp.edit().remove("token").remove("userId").remove("userName").remove("userAvatar")
                .remove("vip").remove("vipEndTime").apply();
    }

    public String getToken() {
        // HttpUtils sends this in the token header of each request; after clearUser it reads as
        // the empty string.
        return sp.getString("token", "");
    }

    public boolean getLoginSuccess() {
        // Logged in only means that a token is stored; it is not checked against the server.
        return !getToken().isEmpty();
    }

    public String getUserId() {
        return sp.getString("userId", "");
    }

    public String getUserName() {
        return sp.getString("userName", "");
    }

    public String getUserAvatar() {
        return sp.getString("userAvatar", "");
    }

    public boolean getVip() {
        return sp.getBoolean("vip", false);
    }

    public String getVipEndTime() {
        return sp.getString("vipEndTime", "");
    }

    // 设备
    public void setOaid(String oaid) {
        put("oaid", oaid);
    }

    public String getOaid() {
        return sp.getString("oaid", "");
    }

    public void setVpn(boolean vpn) {
        put("vpn", vpn);
    }

    // 页面状态
    public boolean getUserAgree() {
        return sp.getBoolean("userAgree", false);
    }

    public void setUserAgree(boolean userAgree) {
        put("userAgree", userAgree);
    }

    public boolean getGuideIsShow() {
        return sp.getBoolean("guideIsShow", false);
    }

    public void setGuideIsShow(boolean guideIsShow) {
        put("guideIsShow", guideIsShow);
    }

    public boolean getSplashFinish() {
        return sp.getBoolean("splashFinish", false);
    }

    public void setSplashFinish(boolean splashFinish) {
        put("splashFinish", splashFinish);
    }

    public boolean getPayBackground() {
        return sp.getBoolean("payBackground", false);
    }

    public void setPayBackground(boolean payBackground) {
        put("payBackground", payBackground);
    }

    public boolean getPermissionToBack() {
        return sp.getBoolean("permissionToBack", false);
    }

    public void setPermissionToBack(boolean permissionToBack) {
        put("permissionToBack", permissionToBack);
    }

    public void setShowAppLooperAd(boolean showAppLooperAd) {
        put("showAppLooperAd", showAppLooperAd);
    }

    public boolean getFeedbackImagePermission() {
        return sp.getBoolean("feedbackImagePermission", false);
    }

    public void setFeedbackImagePermission(boolean feedbackImagePermission) {
        put("feedbackImagePermission", feedbackImagePermission);
    }

    public boolean getRecommendSwitch() {
        // Unlike the other flags this one defaults to true, so the switch is on until the user
        // turns it off.
        return sp.getBoolean("recommendSwitch", true);
    }

    public void setRecommendSwitch(boolean recommendSwitch) {
        put("recommendSwitch", recommendSwitch);
    }
}
