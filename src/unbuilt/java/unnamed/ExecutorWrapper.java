/*
 * Executor that forwards each runnable to a target chosen by the kind byte. Kind 1 posts to a
 * HandlerOwner's handler, and kind 2 enqueues on a MeasurementService worker. Kind 0 and any other
 * kind, such as 3, post to a com.mparticle.b0 handler. The handler object must match its kind, or
 * execute throws ClassCastException.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final byte kind;
    public final Object handler;

    public ExecutorWrapper(final Object handler, final byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * Posts to a handler built on the given looper.
     */
    public ExecutorWrapper(Looper looper) {
        this.kind = 0;
        com.mparticle.b0 looperHandler = new com.mparticle.b0(looper, (byte) 4);
        this.handler = looperHandler;
    }

    /**
     * Posts to a handler on the main looper. Kind 3 reaches the default branch of execute.
     */
    public ExecutorWrapper() {
        this.kind = 3;
        com.mparticle.b0 mainHandler = new com.mparticle.b0(Looper.getMainLooper(), (byte) 2, false);
        Looper.getMainLooper();
        this.handler = mainHandler;
    }


    @Override
    public final void execute(Runnable runnable) {
        byte kind = this.kind;
        Object object = this.handler;
        switch (kind) {
            case 0:
                com.mparticle.b0 looperHandler = (com.mparticle.b0) object;
                looperHandler.post(runnable);
                return;
            case 1:
                HandlerOwner handlerOwner = (HandlerOwner) object;
                handlerOwner.handler.post(runnable);
                return;
            case 2:
                ServiceHost serviceHost = (ServiceHost) object;
                MeasurementService service = (MeasurementService) serviceHost.service;
                WorkerThread worker = service.worker;
                // Checked before the worker is used to enqueue.
                MeasurementService.requireInitialized(worker);
                worker.enqueue(runnable);
                return;
            default:
                com.mparticle.b0 mainHandler = (com.mparticle.b0) object;
                mainHandler.post(runnable);
        }
    }
}
