package com.leon.base.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leon.base.event.AccountAdConfigEvent;
import com.leon.base.event.GuideEvent;
import com.leon.base.event.LoginResultEvent;
import com.leon.base.event.LogoffResultEvent;
import com.leon.base.event.LogoutResultEvent;
import com.leon.base.event.SplashAppInterfaceEvent;
import com.leon.base.event.VipEvent;
import com.leon.base.event.VipResultEvent;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.model.Guide;
import com.leon.base.model.Vip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;

/**
 * Client of the app's backend, whose address is the base URL setting. Every call runs on the
 * shared pool and answers with the event that the screens subscribe to, on failure too.
 */
public class HttpUtils {

    private static final String TAG = "http_utils";
    private static HttpUtils instance;

    private HttpUtils() {
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * POSTs form fields (name, value, name, value ...) and returns the whole answer.
     */
    public JsonObject post(Context context, String path, String... fields) throws IOException {
        Uri.Builder form = new Uri.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.appendQueryParameter(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        String body = form.build().getEncodedQuery();
        return send(context, "POST", path, body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
    }

    public JsonObject get(Context context, String path) throws IOException {
        return send(context, "GET", path, null, null);
    }

    /**
     * Sends one request with the session token and returns the answer. A refused call throws
     * with the server's message; a broken connection throws with a message for the user.
     */
    public JsonObject send(Context context, String method, String path, byte[] body, String contentType) throws IOException {
        SPUtils sp = SPUtils.getInstance(context);
        String text;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(sp.getBaseUrl()), path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(90000);
            connection.setRequestMethod(method);
            connection.setRequestProperty("token", sp.getToken());
            connection.setRequestProperty("oaid", sp.getOaid());
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            try (InputStream in = connection.getInputStream()) {
                text = new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            Log.e(TAG, method + " " + path, e);
            throw new IOException("网络连接失败，请稍后重试", e);
        }
        JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
        if (answer.get("code").getAsInt() != 0) {
            throw new IOException(answer.get("msg").getAsString());
        }
        return answer;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void run(Runnable task) {
        ThreadPoolUtils.getInstance().getExecutor().execute(task);
    }

    private static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * GETs settings and stores them under their own names; the listener gets them or the failure,
     * then the event follows either way.
     */
    private void settings(Context context, String path, OnHttpListener listener, Object event) {
        run(() -> {
            try {
                JsonObject data = get(context, path).getAsJsonObject("data");
                SPUtils.getInstance(context).putAll(data);
                if (listener != null) {
                    listener.onSuccess(data.toString());
                }
            } catch (Exception e) {
                Log.e(TAG, path + " " + e.getMessage());
                if (listener != null) {
                    listener.onError(e);
                }
            }
            postEvent(event);
        });
    }

    /**
     * 应用程序接口: contact, filing number, WeChat app id and policy pages. The start goes on
     * with the stored settings when it fails.
     */
    public void appInterface(Context context) {
        settings(context, "api/app/interface", null, new SplashAppInterfaceEvent());
    }

    public void adConfig(Context context) {
        adConfig(context, null);
    }

    /**
     * 广告配置: which ads show and their ids, the free translation count, the guide's VIP page.
     */
    public void adConfig(Context context, OnHttpListener listener) {
        settings(context, "api/ad/config", listener, new AccountAdConfigEvent());
    }

    public void guideConfig(Context context) {
        run(() -> {
            try {
                JsonElement data = get(context, "api/guide").get("data");
                postEvent(new GuideEvent(true, GsonUtil.stringToListObject(data.toString(), Guide.class)));
            } catch (Exception e) {
                postEvent(new GuideEvent(false, null));
            }
        });
    }

    public void wechatLogin(Context context, String code, OnHttpListener listener) {
        run(() -> {
            try {
                JsonObject answer = post(context, "api/login/wechat", "code", code);
                JsonObject data = answer.getAsJsonObject("data");
                JsonObject user = data.getAsJsonObject("user");
                SPUtils.getInstance(context).setLogin(data.get("token").getAsString(), user.get("id").getAsString(),
                        user.get("name").getAsString(), user.get("avatar").getAsString());
                postEvent(new LoginResultEvent(true, answer.get("msg").getAsString()));
                if (listener != null) {
                    listener.onSuccess(data.toString());
                }
            } catch (Exception e) {
                postEvent(new LoginResultEvent(false, e.getMessage()));
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * VIP state and end time of the logged-in user. VipResultEvent follows either way.
     */
    public void vipInfo(Context context, OnHttpListener listener) {
        settings(context, "api/vip/info", listener, new VipResultEvent());
    }

    /**
     * 退出登录: the device forgets the user even where the server could not end the session (it
     * may have ended already), so that the user can always log in anew.
     */
    public void logout(Context context) {
        run(() -> {
            String message;
            try {
                message = post(context, "api/logout").get("msg").getAsString();
            } catch (Exception e) {
                Log.e(TAG, "logout " + e.getMessage());
                message = "已退出登录";
            }
            SPUtils.getInstance(context).clearUser();
            postEvent(new LogoutResultEvent(true, message));
        });
    }

    /**
     * 账号注销: the server deletes the user, then the device forgets it.
     */
    public void logoff(Context context) {
        run(() -> {
            try {
                JsonObject answer = post(context, "api/logoff");
                SPUtils.getInstance(context).clearUser();
                postEvent(new LogoffResultEvent(true, answer.get("msg").getAsString()));
            } catch (Exception e) {
                postEvent(new LogoffResultEvent(false, e.getMessage()));
            }
        });
    }

    public void vipList(Context context) {
        run(() -> {
            try {
                JsonElement data = get(context, "api/vip/list").get("data");
                postEvent(new VipEvent(true, GsonUtil.stringToListObject(data.toString(), Vip.class)));
            } catch (Exception e) {
                postEvent(new VipEvent(false, null));
            }
        });
    }
}
