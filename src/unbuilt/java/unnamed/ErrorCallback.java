/*
 * Extends the base callback with a single error notification that takes the Throwable.
 */
package unnamed;

public interface ErrorCallback extends BaseCallback {
    void onError(Throwable th);
}
