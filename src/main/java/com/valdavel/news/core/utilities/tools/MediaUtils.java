package com.valdavel.news.core.utilities.tools;

import com.valdavel.news.app.TVBSApplication;

import java.io.File;

/**
 * Checks on the media (pictures, videos) that news items and pushes name.
 */
public class MediaUtils {
    /**
     * Whether the media at url is a file already kept in the app's cache directory.
     */
    public static boolean isCached(String url) {
        if (url == null || url.isEmpty()) return false;
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        File cacheDir = TVBSApplication.getInstance().getCacheDir();
        File file = new File(path);
        return file.getAbsolutePath().startsWith(cacheDir.getAbsolutePath()) && file.isFile();
    }
}
