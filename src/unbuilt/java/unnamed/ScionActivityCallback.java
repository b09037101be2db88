/*
 * Forwards one activity lifecycle event to the tracker kept in a ScionContext's state, as a
 * ScionCallbackBase task. The constructor captures the activity and context and hands the state
 * and true to the base class. Later, execute converts the activity through ActivityInfoFactory and
 * passes it to the tracker with the base class timestamp.
 */
package unnamed;

import android.app.Activity;

/**
 * The variant picks which tracker callback is forwarded: 0 started, 1 resumed, 2 paused, 3
 * stopped, and any other value destroyed.
 */
public final class ScionActivityCallback extends ScionCallbackBase {
    /**
     * Only 0 to 3 have their own execute cases; for example 4, 7 or a negative byte all reach the
     * destroyed call.
     */
    public final byte variant;
    public final Activity activity;
    public final ScionContext scionContext;

    /**
     * Every branch stores the same two fields; the variant only matters in execute.
     */
    public ScionActivityCallback(ScionContext scionContext, Activity activity, byte variant) {
        // The state is cast to ScionState here, so a context with another state type fails with
        // ClassCastException at construction. A null scionContext throws NullPointerException
        // before any field is set.
        super((ScionState) scionContext.state, true);
        this.variant = variant;
        // Variant 0 reaches default here, while in execute it is 4 that reaches default; the
        // stored fields are the same either way.
        switch (variant) {
            case 1:
                this.activity = activity;
                this.scionContext = scionContext;
                return;
            case 2:
                this.activity = activity;
                this.scionContext = scionContext;
                return;
            case 3:
                this.activity = activity;
                this.scionContext = scionContext;
                return;
            case 4:
                this.activity = activity;
                this.scionContext = scionContext;
                return;
            default:
                this.activity = activity;
                this.scionContext = scionContext;
                return;
        }
    }

    @Override // unnamed.ScionCallbackBase
    public final void execute() {
        switch (this.variant) {
            case 0:
                // The tracker is read from the context's state when execute runs, not when the
                // callback was built. A tracker swapped in between is therefore the one that gets
                // called.
                ScionTracker scionTracker = ((ScionState) this.scionContext.state).tracker;
                // Each case checks that the tracker is initialized before calling it, using the
                // timestamp held by the base class.
                ScionValidator.checkInitialized(scionTracker);
                scionTracker.onActivityStartedByScionActivityInfo(ActivityInfoFactory.from(this.activity), this.timestamp);
                return;
            case 1:
                ScionTracker scionTracker2 = ((ScionState) this.scionContext.state).tracker;
                ScionValidator.checkInitialized(scionTracker2);
                scionTracker2.onActivityResumedByScionActivityInfo(ActivityInfoFactory.from(this.activity), this.timestamp);
                return;
            case 2:
                ScionTracker scionTracker3 = ((ScionState) this.scionContext.state).tracker;
                ScionValidator.checkInitialized(scionTracker3);
                scionTracker3.onActivityPausedByScionActivityInfo(ActivityInfoFactory.from(this.activity), this.timestamp);
                return;
            case 3:
                ScionTracker scionTracker4 = ((ScionState) this.scionContext.state).tracker;
                ScionValidator.checkInitialized(scionTracker4);
                scionTracker4.onActivityStoppedByScionActivityInfo(ActivityInfoFactory.from(this.activity), this.timestamp);
                return;
            // Any variant other than 0 to 3 is treated as destroyed.
            default:
                ScionTracker scionTracker5 = ((ScionState) this.scionContext.state).tracker;
                ScionValidator.checkInitialized(scionTracker5);
                scionTracker5.onActivityDestroyedByScionActivityInfo(ActivityInfoFactory.from(this.activity), this.timestamp);
                return;
        }
    }
}
