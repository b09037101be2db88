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

    /**
     * True when the passcode is 6 to 20 letters and digits.
     */
    public static boolean isValidPasscode(String passcode) {
        return passcode.matches("[A-Za-z0-9]{6,20}");
    }

    /**
     * True when the birthday is not a date written yyyy/MM/dd or lies after today.
     */
    public static boolean isInvalidBirthday(String birthday) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US);
        format.setLenient(false);
        try {
            return format.parse(birthday).after(new java.util.Date());
        } catch (java.text.ParseException e) {
            return true;
        }
    }
}
