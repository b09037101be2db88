/*
 * Passes the outer vz0 instance straight to the superclass constructor and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.vz0;

public final class AdsBridgeWrapper extends vz0.a {
    public AdsBridgeWrapper(vz0 outer) {
        super(outer);
    }
}
