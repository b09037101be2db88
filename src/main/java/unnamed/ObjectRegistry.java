/*
 * Holds one mutable raw HashMap as a public field, so callers read and write entries directly.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectRegistry {
    public final HashMap entries = new HashMap();
}
