/*
 * Turns one step of the plug-in's progress into a supply-feature event in the reported state with
 * "global" scope. The event is dropped if it fails its own validity check. Otherwise its fields
 * are copied into a JSON object under the bridge keys and handed to the unit's web view manager,
 * which posts it to the page on the main thread.
 */
package com.cyratra.android.plugins.meta.events;

import com.cyratra.android.global_components.eventsmanager.events.TBLSupplyFeatureEvent;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.android.utils.TBLLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the third-party demand plug-in's progress (its stage, with a message and the tag it
 * concerns) to a unit's widget page as a reported supply-feature event.
 */
public class TBLDemandSupplyFeatureHandler {
    private static final String TAG = TBLDemandSupplyFeatureHandler.class.getSimpleName();

    public void sendSupplyFeatureEvent(TBLWebViewManager webViewManager, String stage, String message, String tagId) {
        TBLSupplyFeatureEvent event = new TBLSupplyFeatureEvent(stage, TBLSupplyFeatureEvent.EVENT_STATE_REPORTED,
                null, message, tagId, "global");
        // An event that fails its own validity check is logged and never reaches the page.
        if (!event.isValid()) {
            TBLLogger.d(TAG, "Supply feature event without a stage, not sent");
            return;
        }
        try {
            JSONObject bridgeEvent = new JSONObject();
            bridgeEvent.put(TBLSupplyFeatureEvent.BRIDGE_KEY_EVENT_TYPE, event.getEventType());
            bridgeEvent.put(TBLSupplyFeatureEvent.BRIDGE_KEY_EVENT_STATE, event.getEventState());
            bridgeEvent.put(TBLSupplyFeatureEvent.BRIDGE_KEY_EVENT_MESSAGE, event.getEventMsg());
            bridgeEvent.put(TBLSupplyFeatureEvent.BRIDGE_KEY_EVENT_KEY, event.getEventKey());
            bridgeEvent.put(TBLSupplyFeatureEvent.BRIDGE_KEY_EVENT_SCOPE, event.getEventScope());
            webViewManager.sendSupplyFeatureEvent(bridgeEvent);
        } catch (JSONException e) {
            TBLLogger.e(TAG, "Failed to build supply feature event: " + e.getMessage());
        }
    }
}
