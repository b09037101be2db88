package com.cyratra.android.global_components.session;

import android.os.SystemClock;

import java.util.UUID;

/**
 * The user's session, sent with each fetch: a new id after 30 minutes without a fetch.
 */
public class TBLSessionHolder {
    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    private String sessionId;
    private long lastUsedAt;

    public synchronized String getSessionId() {
        long now = SystemClock.elapsedRealtime();
        if (sessionId == null || now - lastUsedAt > SESSION_TIMEOUT_MS) {
            sessionId = UUID.randomUUID().toString();
        }
        lastUsedAt = now;
        return sessionId;
    }
}
