// Stand-in for the Insider SDK's InsiderCallback (com.useinsider:insider, not served).
package com.useinsider.insider;

import org.json.JSONObject;

public interface InsiderCallback {
    void doAction(JSONObject data, InsiderCallbackType callbackType);
}
