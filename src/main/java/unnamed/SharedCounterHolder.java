package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder {
    public static final NativeSharedCounter COUNTER;
    public static final SharedCounterHolder INSTANCE = new SharedCounterHolder();

    // The native library has to be loaded before the counter can be created.
    static {
        System.loadLibrary("datastore_shared_counter");
        COUNTER = new NativeSharedCounter();
    }
}
