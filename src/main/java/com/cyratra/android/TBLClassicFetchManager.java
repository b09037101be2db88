package com.cyratra.android;

import android.os.Handler;
import android.os.Looper;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.utils.TBLExceptionUtils;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.lightnetwork.utils.TBLBackgroundExecutors;

import org.json.JSONObject;

import java.util.Map;

/**
 * Fetches the units' content from the SDK's servers in the background, one request at a time,
 * and hands each unit its widget page, or the reason it failed, on the main thread. The server
 * names the placement it answered for; an answer for another placement is a failure.
 */
public class TBLClassicFetchManager {
    private static final String TAG = TBLClassicFetchManager.class.getSimpleName();

    private final TBLNetworkManager networkManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TBLClassicFetchManager(TBLNetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    void fetch(TBLClassicUnit unit, Map<String, String> params) {
        TBLBackgroundExecutors.execute(() -> {
            String html = null;
            String failure = null;
            try {
                JSONObject response = new JSONObject(networkManager.fetchRecommendations(params));
                String answeredPlacement = response.optString("placement", null);
                if (unit.isOwnPlacement(answeredPlacement)) {
                    html = response.getString("html");
                } else {
                    failure = "Response is for placement " + answeredPlacement + ", not " + params.get("placement");
                }
            } catch (Exception e) {
                failure = TBLExceptionUtils.getErrorMessage(e);
            }
            if (failure != null) {
                TBLLogger.w(TAG, "Fetch failed for " + params.get("placement") + ": " + failure);
            }
            String content = html;
            String reason = failure;
            mainHandler.post(() -> {
                if (reason == null) {
                    unit.onContentFetched(content);
                } else {
                    unit.dispatchLoadFailed(reason);
                }
            });
        });
    }
}
