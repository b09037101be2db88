/*
 * Adapts AnalyticsEventListener to EventListenerBinder: recorded events are forwarded unchanged,
 * and identityHash uses the wrapped callback's identity, so two adapters around one callback hash
 * alike.
 */
package unnamed;

import android.os.Bundle;

public final class SessionCallbackAdapter extends EventListenerBinder {
    public final AnalyticsEventListener callback;

    public SessionCallbackAdapter(AnalyticsEventListener callback) {
        this.callback = callback;
    }

    @Override
    public final int identityHash() {
        return System.identityHashCode(this.callback);
    }

    @Override
    public final void onEventRecorded(String origin, String name, Bundle params, long timestamp) {
        this.callback.onEvent(origin, name, params, timestamp);
    }
}
