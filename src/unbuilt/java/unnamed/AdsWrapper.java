/*
 * Public subclass of vz0$a whose only constructor passes the owner on to the superclass.
 */
package unnamed;

import ads_mobile_sdk.vz0$a;

public final class AdsWrapper extends vz0$a {

    public AdsWrapper(ads_mobile_sdk.vz0 owner) {
        super(owner);
    }
}
