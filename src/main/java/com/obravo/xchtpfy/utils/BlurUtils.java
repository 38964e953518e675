package com.obravo.xchtpfy.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blur in plain Java (RenderScript is gone from Android): the bitmap is shrunk by scale, each
 * pixel becomes the mean of its radius neighbourhood (a horizontal then a vertical box pass), and
 * the result is scaled back up.
 */
public class BlurUtils {

    private static BlurUtils instance;

    public static synchronized BlurUtils getInstance() {
        if (instance == null) {
            instance = new BlurUtils();
        }
        return instance;
    }

    public Bitmap blur(Context context, Bitmap bitmap, float scale, float radius) {
        int width = Math.max(1, Math.round(bitmap.getWidth() / scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() / scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int r = Math.round(radius);
        pixels = boxBlur(boxBlur(pixels, width, height, r, 1, width), width, height, r, width, 1);
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * One pass along lines: step is the distance between neighbours, lineStep between lines.
     */
    private int[] boxBlur(int[] in, int width, int height, int r, int step, int lineStep) {
        int[] out = new int[in.length];
        int lines = step == 1 ? height : width;
        int length = step == 1 ? width : height;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[start + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    green += (p >> 8) & 0xFF;
                    blue += p & 0xFF;
                    count++;
                }
                out[start + i * step] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
            }
        }
        return out;
    }
}
