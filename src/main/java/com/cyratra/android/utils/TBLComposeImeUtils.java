package com.cyratra.android.utils;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keyboard (IME) checks for units hosted in Compose.
 */
public class TBLComposeImeUtils {
    public static boolean isKeyboardOpen(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    /**
     * Whether an item whose bottom edge is at itemBottomInWindow is hidden under the open keyboard.
     */
    public static boolean shouldBringItemIntoView(View view, float itemBottomInWindow) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        if (insets == null) {
            return false;
        }
        int keyboardTop = view.getRootView().getHeight() - insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        return itemBottomInWindow > keyboardTop;
    }
}
