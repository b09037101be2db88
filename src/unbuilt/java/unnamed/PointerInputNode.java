/*
 * Compose pointer-input node that hands each incoming pointer event to suspended awaiters, one
 * pass at a time. processPointerEvent records the event, launches the input job on first use and
 * calls dispatchEventToAwaiters. That method moves awaiters registered through awaitPointerInput
 * from the pending list into the active list and resumes those waiting on the current pass. Reset,
 * abort and dispose all cancel the input job. onResetPointerInput replays the last event that had
 * a d-flagged change as a synthetic event through all three passes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends FunctionState implements sc6, c32, qc6 {
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerInputHandler;
    /**
     * Awaiters added by awaitPointerInput. They are guarded by awaitersLock, which is this same
     * vector.
     */
    public final AwaiterVector pendingAwaiters;
    public final AwaiterVector awaitersLock;
    /**
     * Per-dispatch working list. It is filled from pendingAwaiters under the lock and emptied in
     * finally after each pass.
     */
    public final AwaiterVector activeAwaiters;
    public gc6 currentEvent;
    /**
     * Last event in which some change had its d flag set, or null. onResetPointerInput replays it.
     */
    public gc6 pendingEvent;
    /**
     * Launched lazily by processPointerEvent and set back to null by cancelPointerInput.
     */
    public LaunchedJob inputJob;
    public long lastEventTime;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler pointerInputHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputHandler = pointerInputHandler;
        this.currentEvent = EmptyPointerEvent.INSTANCE;

        AwaiterVector awaiters = new AwaiterVector(new PointerAwaiter[16]);
        this.pendingAwaiters = awaiters;
        // the pending list also serves as the lock guarding it
        this.awaitersLock = awaiters;

        awaiters = new AwaiterVector(new PointerAwaiter[16]);
        this.activeAwaiters = awaiters;
        this.lastEventTime = 0L;
    }

    @Override
    public final void onResetPointerInput() {
        gc6 event = this.pendingEvent;
        if (event == null) {
            return;
        }

        List changes = event.a;

        int size = changes.size();

        int index = 0;

        boolean anyPressed;
        while (true) {
            if (index >= size) {
                anyPressed = false;
                break;
            }

            // Stops at the first change whose d flag is set. If no change has it set, nothing is
            // replayed.
            if (((nc6) changes.get(index)).d) {
                anyPressed = true;
                break;
            }

            ++index;
        }

        if (!anyPressed) {
            return;
        }

        // Re-dispatch the pending event with every pointer released
        ArrayList releasedChanges = new ArrayList(changes.size());
        int count = changes.size();

        for (int i = 0; i < count; ++i) {
            nc6 change = (nc6) changes.get(i);
            long id = change.a;
            long position = change.c;
            long timestamp = change.b;
            float pressure = change.e;
            boolean pressed = change.d;
            int type = change.i;
            // Each copy reuses the change's id, timestamp, position, pressure and type, passes
            // false as its fourth argument and puts the original d flag in two later slots.
            releasedChanges.add(new nc6(id, timestamp, position, false, pressure, timestamp, position, pressed, pressed, type, 0L, 1.0F, 0L));
        }

        gc6 releasedEvent = new gc6(releasedChanges, null);
        this.currentEvent = releasedEvent;
        // The synthetic event goes through Initial, Main and Final in that order. pendingEvent is
        // cleared only afterwards, so a repeated reset does nothing.
        this.dispatchEventToAwaiters(releasedEvent, hc6.Initial);
        this.dispatchEventToAwaiters(releasedEvent, hc6.Main);
        this.dispatchEventToAwaiters(releasedEvent, hc6.Final);
        this.pendingEvent = null;
    }

    @Override
    public final void onPointerInputReset() {
        this.cancelPointerInput();
    }

    @Override
    public final void onPointerInputAbort() {
        this.cancelPointerInput();
    }

    @Override
    public final void onPointerInputDispose() {
        this.cancelPointerInput();
    }

    /**
     * Suspends the caller until its awaiter is resumed. The awaiter is registered, and block is
     * started with the awaiter as both receiver and completion, while holding awaitersLock, so a
     * dispatch never copies the pending list part-way through a registration.
     */
    public final Object awaitPointerInput(z83 block, nl1 continuation) {
        AwaitContinuation cancellable = new AwaitContinuation(1, IntrinsicsUtil.intercepted(continuation));
        cancellable.initCancellability();
        PointerAwaiter awaiter = new PointerAwaiter(this, cancellable);

        synchronized (this.awaitersLock) {
            this.pendingAwaiters.add(awaiter);
            new ContinuationWrapper(IntrinsicsUtil.intercepted(IntrinsicsUtil.createCoroutineUnintercepted(block, awaiter, awaiter)), rn1.COROUTINE_SUSPENDED).resumeWith(KotlinResult.constructor_impl(a29.a));
        }

        // On cancellation, the continuation runs an IndexedCallback built from this awaiter.
        cancellable.invokeOnCancellation(new IndexedCallback(awaiter, (byte) 7));
        return cancellable.getResult();
    }

    /**
     * Pending awaiters are appended to the active list under the lock, but resuming happens
     * outside it. Pending entries stay in place, so every dispatch copies all of them again.
     */
    public final void dispatchEventToAwaiters(gc6 event, hc6 pass) {
        synchronized (this.awaitersLock) {
            AwaiterVector active = this.activeAwaiters;
            AwaiterVector pending = this.pendingAwaiters;
            active.addAll(active.size, pending);
        }
        try {
            switch (pass) {
                case Initial:
                case Final:
                    {
                        AwaiterVector active = this.activeAwaiters;
                        Object[] content = active.content;
                        int size = active.size;
                        for (int i = 0; i < size; i++) {
                            PointerAwaiter awaiter = (PointerAwaiter) content[i];
                            // Only awaiters waiting on this pass are resumed. Each continuation is
                            // set to null before it resumes, so it is resumed at most once.
                            if (pass == awaiter.pass) {
                                AwaitContinuation waiting = awaiter.continuation;
                                if (waiting != null) {
                                    awaiter.continuation = null;
                                    waiting.resumeWith(KotlinResult.constructor_impl(event));
                                }
                            }
                        }
                        break;
                    }
                case Main:
                    {
                        // the main pass visits awaiters in reverse order
                        AwaiterVector active = this.activeAwaiters;
                        int i = active.size - 1;
                        Object[] content = active.content;
                        // With no awaiters, i is -1 and the loop does not run.
                        if (i < content.length) {
                            for (; i >= 0; i--) {
                                PointerAwaiter awaiter = (PointerAwaiter) content[i];
                                if (pass == awaiter.pass) {
                                    AwaitContinuation waiting = awaiter.continuation;
                                    if (waiting != null) {
                                        awaiter.continuation = null;
                                        waiting.resumeWith(KotlinResult.constructor_impl(event));
                                    }
                                }
                            }
                        }
                        break;
                    }
                default:
                    // An unexpected pass throws UnmatchedBranchException, and the finally block
                    // still clears the active list.
                    throw new UnmatchedBranchException();
            }
        } finally {
            // Clearing here, even if a resume throws, makes the next dispatch rebuild the active
            // list from pendingAwaiters alone.
            this.activeAwaiters.clear();
        }
    }

    public final void cancelPointerInput() {
        CancellableJob job = this.inputJob;
        if (job != null) {
            job.cancel(new PointerInputCancellation());
            // Setting the job to null lets the next processPointerEvent launch a fresh one.
            this.inputJob = null;
        }
    }

    @Override
    public final float T() {
        // Both T and getDensity read from the owner returned by NodeUtils.requireOwner.
        return NodeUtils.requireOwner(this).owner.T();
    }

    @Override
    public final float getDensity() {
        return NodeUtils.requireOwner(this).owner.getDensity();
    }

    @Override
    public final void processPointerEvent(gc6 event, hc6 pass, long time) {
        this.lastEventTime = time;
        if (pass == hc6.Initial) {
            // currentEvent changes only on the Initial pass of each event.
            this.currentEvent = event;
        }

        if (this.inputJob == null) {
            // The job is launched with UNDISPATCHED start, and this happens before the current
            // event is dispatched below.
            this.inputJob = CoroutineLauncher.launch$default(this.getCoroutineScope(), null, un1.UNDISPATCHED, new PointerInputCoroutine(this), 1);
        }

        // Dispatch runs for every pass, even when the job was launched just above.
        this.dispatchEventToAwaiters(event, pass);

        List changes = event.a;

        int index = 0;
        int size = changes.size();

        // keep the event only while some pointer is still pressed
        gc6 unconsumed = null;
        while (index < size) {
            if (((nc6) changes.get(index)).d) {
                unconsumed = event;
                break;
            }

            ++index;
        }

        // Null once every pointer is released, and then onResetPointerInput does nothing.
        this.pendingEvent = unconsumed;
    }
}
