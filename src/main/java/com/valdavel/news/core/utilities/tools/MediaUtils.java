package com.valdavel.news.core.utilities.tools;

import com.valdavel.news.app.TVBSApplication;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Media helpers: the dates of the news API ("2025-04-26 08:05:00", seconds optional) as the
 * article headers show them, and checks on the media (pictures, videos) that news items and pushes name.
 */
public class MediaUtils {
    private static final String API_DATE = "yyyy-MM-dd HH:mm";

    /** The day of an API date, e.g. "2025.04.26"; a text that is no API date is returned as is. */
    public static String formatDate(String date) {
        return reformat(date, "yyyy.MM.dd");
    }

    /** The day and time of an API date, e.g. "2025.04.26 08:05"; a text that is no API date is returned as is. */
    public static String formatTime(String date) {
        return reformat(date, "yyyy.MM.dd HH:mm");
    }

    private static String reformat(String date, String pattern) {
        if (date == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat(API_DATE, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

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
