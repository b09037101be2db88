package com.cyratra.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Bitmap helpers for the blurred background behind the Explore More sheet.
 */
public class TBLBitmapUtil {
    /**
     * Blurs the band of a (scaled) screenshot that stays visible above the sheet: rows from the
     * status bar (given in full-size pixels, scaled here) down visibleHeight rows, with a box blur
     * of the given radius run three times (close to a stack blur). Returns a blurred copy, or null
     * for an empty bitmap.
     */
    public static Bitmap applyStackBlur(Bitmap bitmap, float scale, int radius, float statusBarHeight, int visibleHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0 || radius < 1) {
            return null;
        }
        int top = Math.min(height, Math.max(0, (int) (statusBarHeight * scale)));
        int bottom = Math.min(height, top + Math.max(0, visibleHeight));
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int bandHeight = bottom - top;
        if (bandHeight == 0) {
            return result;
        }
        int[] pixels = new int[width * bandHeight];
        result.getPixels(pixels, 0, width, 0, top, width, bandHeight);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, bandHeight, radius, true);
            boxBlur(buffer, pixels, width, bandHeight, radius, false);
        }
        result.setPixels(pixels, 0, width, 0, top, width, bandHeight);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                out[index] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /**
     * Draws the (translucent) colour over the bitmap; returns the tinted copy.
     */
    public static Bitmap applyColorOverlay(Bitmap bitmap, int color) {
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(color);
        return result;
    }
}
