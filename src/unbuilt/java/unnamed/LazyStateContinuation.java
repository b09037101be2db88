package unnamed;

public final class LazyStateContinuation extends Continuation2 {
    int label;
    Object result;
    final RouteTracker routeTracker;

    public LazyStateContinuation(RouteTracker routeTracker, CoroutineContinuation continuation) {
        super(continuation);
        this.routeTracker = routeTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label is set and the result stored before addSegment is re-entered with
        // this continuation.
        this.label |= 0x80000000;
        return this.routeTracker.addSegment(null, null, this);
    }
}
