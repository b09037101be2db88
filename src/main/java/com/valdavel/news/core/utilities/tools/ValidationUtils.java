package com.valdavel.news.core.utilities.tools;

import android.util.Patterns;

import com.valdavel.news.app.TVBSApplication;

import util.AppVersionReader;

/**
 * Checks and values the screens compare input and versions with.
 */
public class ValidationUtils {
    /**
     * The installed app's version name.
     */
    public static String currentVersion() {
        return new AppVersionReader(TVBSApplication.getInstance()).getVersionName();
    }

    /**
     * True when the text is an email address.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
