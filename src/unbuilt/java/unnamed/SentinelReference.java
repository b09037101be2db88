/*
 * A reference whose getValue returns m05.VALUE no matter which referent it was built with.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class SentinelReference extends r05 {
    @Override
    public Object getValue() {
        return m05.VALUE;
    }

    public SentinelReference(ReferenceQueue referenceQueue, Object obj, int i) {
        super(referenceQueue, obj, i);
    }
}
