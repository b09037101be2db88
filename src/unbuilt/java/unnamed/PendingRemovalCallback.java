/*
 * On any result, removes its key from the shared PendingRequests.pending map, marks its
 * AtomicBoolean completed, and calls PendingRequests.onAllRemoved once the map is empty. Both type
 * branches perform the same steps, and the result object is ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingRemovalCallback implements ResultListener {

    public final byte type;

    public final String key;

    public final AtomicBoolean completed;

    public PendingRemovalCallback(String key, AtomicBoolean completed, byte type) {
        this.type = type;
        this.key = key;
        this.completed = completed;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                HashMap map = PendingRequests.pending;
                map.remove(this.key);
                this.completed.set(true);
                // The size check runs after the removal, so the callback for the last outstanding
                // key triggers onAllRemoved. A key that is already absent leaves the map
                // unchanged, but completed is still set and the size is still checked.
                if (map.size() == 0) {
                    PendingRequests.onAllRemoved();
                    return;
                }
                return;
            default:
                HashMap map2 = PendingRequests.pending;
                map2.remove(this.key);
                this.completed.set(true);
                if (map2.size() == 0) {
                    PendingRequests.onAllRemoved();
                    return;
                }
                return;
        }
    }
}
