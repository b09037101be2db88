package com.valdavel.news.core.utilities.tools;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The detail screens the main screen stacks over its tabs, kept on the fragment back stack.
 */
public class FragmentUtils {
    /**
     * Removes every detail screen at once: the whole back stack pops, the tab fragments stay.
     */
    public static void clearAll(FragmentManager fragmentManager) {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Lets the back press close the top detail screen.
     *
     * @return true when a screen was closed, false when none was open
     */
    public static boolean handleBack(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
