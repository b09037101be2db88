/*
 * Binder proxy for RemoteInterface; it passes the binder, string and byte to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BaseBinderProxy implements RemoteInterface {

    public RemoteBinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
