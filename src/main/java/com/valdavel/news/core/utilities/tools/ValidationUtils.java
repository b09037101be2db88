package com.valdavel.news.core.utilities.tools;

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
}
