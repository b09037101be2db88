package com.valdavel.news.gcm;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

/**
 * Fetches this device's Firebase Cloud Messaging token and hands it, with the device language, to its listener.
 */
public class TokenRegistrar {
    public interface TokenListener {
        void onTokenReceived(String token, String lang);
    }

    private TokenListener tokenListener;

    public void setTokenListener(TokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public void fetchToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful() && tokenListener != null)
                tokenListener.onTokenReceived(task.getResult(), Locale.getDefault().getLanguage());
        });
    }
}
