package com.cyratra.android.utils;

import android.content.res.Resources;

/**
 * Converts between the CSS pixels the widget pages use and device pixels (one CSS pixel is one dp).
 */
public class TBLVisibilityUtil {
    public static int convertCssPixelToPixel(int cssPixels) {
        return Math.round(cssPixels * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int convertToCssPixel(int pixels) {
        return Math.round(pixels / Resources.getSystem().getDisplayMetrics().density);
    }
}
