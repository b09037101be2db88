/*
 * Handles a remote binder's death for one of two targets, chosen by the type byte given at
 * construction. With type 0 the target is a ServiceConnectionManager: its registered callbacks are
 * dropped and a new ConnectionTask built with type 1 is queued on it. With any other type the
 * target is a ServiceClient: the death is logged and, if its service reference is empty, every
 * pending call and every completion source is failed with a RemoteException that names the client,
 * and both collections are emptied.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final byte type;
    public final Object target;

    public BinderDeathHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        // The type byte decides which cast runs, so pairing a type with the wrong target object
        // throws ClassCastException here.
        switch (this.type) {
            case 0: {
                ServiceConnectionManager manager = (ServiceConnectionManager) this.target;
                if (Log.isLoggable("ServiceConnMgrImpl", Log.INFO)) {
                    Log.i("ServiceConnMgrImpl", "Binder has died: ".concat(manager.name));
                }

                ArrayList callbacks = manager.callbacks;
                // Locks on the list object itself, so any other code that touches these callbacks
                // has to synchronize on the same list.
                synchronized (callbacks) {
                    callbacks.clear();
                }

                ConnectionTask task = new ConnectionTask(manager, (byte) 1);
                manager.enqueue(task);
                break;
            }
            default: {
                ServiceClient client = (ServiceClient) this.target;
                ClientLogger logger = client.logger;
                logger.log("reportBinderDeath");

                // Waiters are failed only when the service reference is already empty.
                if (client.serviceRef.get() == null) {
                    logger.log("%s : Binder has died.", client.name);
                    ArrayList pendingCalls = client.pendingCalls;
                    int size = pendingCalls.size();
                    int i = 0;
                    // The size is read once before the loop, and i is advanced before the message
                    // is built, so each of the size entries is visited exactly once.
                    while (i < size) {
                        PendingCall call = (PendingCall) pendingCalls.get(i);
                        i++;
                        String name = client.name;
                        // Capacity is the name's length plus 30, which leaves room for the
                        // 19-character suffix. String.valueOf turns a null name into "null", which
                        // counts as 4 characters.
                        StringBuilder message = new StringBuilder(String.valueOf(name).length() + 30);
                        message.append(name);
                        message.append(" : Binder has died.");
                        call.onException(new RemoteException(message.toString()));
                    }
                    // Cleared only after the loop, so each pending call receives exactly one
                    // exception.
                    pendingCalls.clear();
                    Object lock = client.lock;
                    // Unlike the pending calls, the completion sources are guarded by the client's
                    // shared lock.
                    synchronized (lock) {
                        HashSet hashSet = client.completionSources;
                        Iterator it = hashSet.iterator();
                        while (it.hasNext()) {
                            CompletionSource source = (CompletionSource) it.next();
                            String name = client.name;
                            StringBuilder message = new StringBuilder(String.valueOf(name).length() + 30);
                            message.append(name);
                            message.append(" : Binder has died.");
                            source.setException(new RemoteException(message.toString()));
                        }
                        hashSet.clear();
                    }
                } else {
                    com.mparticle.u0.a();
                }
                break;
            }
        }
    }
}
