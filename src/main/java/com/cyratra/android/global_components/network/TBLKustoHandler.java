/*
 * Builds a telemetry request's JSON body on the caller's thread, adds the event type and, when the
 * SDK has publisher info, the publisher name, then posts the text on a background executor through
 * the network manager. The optional callback is told the outcome on that background thread: true
 * with a null message on success, or false with the exception's one-line message on failure. The
 * constructor is package-private, so a handler is created only within the network package and
 * works with the network manager it is given.
 */
package com.cyratra.android.global_components.network;

import com.cyratra.android.Taboola;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.network.requests.kusto.TBLKustoRequest;
import com.cyratra.android.utils.TBLExceptionUtils;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.lightnetwork.utils.TBLBackgroundExecutors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the SDK's telemetry events (Kusto reports) to its servers, in the background.
 */
public class TBLKustoHandler {
    private static final String TAG = TBLKustoHandler.class.getSimpleName();

    /**
     * Told whether an event reached the server.
     */
    public interface Callback {
        void onResult(boolean sent, String message);
    }

    private final TBLNetworkManager networkManager;

    TBLKustoHandler(TBLNetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public void sendEventToKusto(TBLKustoRequest request, Callback callback) {
        JSONObject body = request.getJsonBody();
        try {
            body.put("eventType", request.getEventType());
            TBLPublisherInfo publisherInfo = Taboola.getTBLImpl().getPublisherInfo();
            // The publisher name is left out while the SDK has no publisher info.
            if (publisherInfo != null) {
                body.put("publisherName", publisherInfo.getPublisherName());
            }
        } catch (JSONException e) {
            TBLLogger.e(TAG, request.getTag() + " | " + TBLExceptionUtils.getErrorMessage(e));
        }
        // The body is turned into text before the hand-off, so the background task sends exactly
        // what was built here, including the timestamp taken when getJsonBody ran.
        String json = body.toString();
        TBLBackgroundExecutors.execute(() -> {
            try {
                networkManager.postEvent(json);
                TBLLogger.d(TAG, "Sent " + request.getTag() + " " + json);
                if (callback != null) {
                    callback.onResult(true, null);
                }
            } catch (Exception e) {
                String message = TBLExceptionUtils.getErrorMessage(e);
                TBLLogger.e(TAG, "Failed to send " + request.getTag() + ": " + message);
                if (callback != null) {
                    callback.onResult(false, message);
                }
            }
        });
    }
}
