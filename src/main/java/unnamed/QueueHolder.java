/*
 * Holds one static, raw-typed concurrent queue shared by all users of the class.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class QueueHolder {
    public static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue<>();
}
