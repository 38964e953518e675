/*
 * Small helpers for the clipboard, the manifest's channel and outside apps; the two intent helpers
 * read their targets from SPUtils and go through start, which turns a missing handler into a
 * toast.
 */
package com.leon.base.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.leon.base.widget.MyToast;

public class Utils {

    private static Utils instance;

    private Utils() {
    }

    public static synchronized Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public void copy(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; what gets pasted is the text argument.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The channel named by the manifest's CHANNEL meta-data, or "" without one.
     */
    public String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, and getString falls
            // back to "" when CHANNEL is missing.
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the filing site from the app config.
     */
    public void beiAnHaoJump(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(SPUtils.getInstance(context).getBeiAnSite())));
    }

    /**
     * Writes to the contact email from the app config.
     */
    public void sendEmail(Context context) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SPUtils.getInstance(context).getEmail())));
    }

    private void start(Context context, Intent intent) {
        // NEW_TASK lets a non-activity context, such as the application context, start the screen;
        // without it startActivity from such a context throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToast.show(context, "没有可以打开的应用");
        }
    }
}
