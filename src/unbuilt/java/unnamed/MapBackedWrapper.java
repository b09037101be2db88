/*
 * Passes the given map straight to the superclass constructor and adds nothing else.
 */
package unnamed;

import java.util.Map;

public final class MapBackedWrapper extends ads_mobile_sdk.pr1 {
    public MapBackedWrapper(Map map) {
        super(map);
    }
}
