/*
 * At class load, asks WorkManager's Logger for a prefixed log tag and keeps no reference to the
 * result.
 */
package unnamed;

import androidx.work.Logger;

public final class WorkProgressTags {
    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
