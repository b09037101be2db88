/*
 * Resuming records the incoming result and re-enters EntryLoader.invoke, passing null as its first
 * argument and this object as the continuation.
 */
package unnamed;

/**
 * Holds the suspended state of EntryLoader.invoke between resumptions.
 */
public final class EntriesFetchContinuation extends ContinuationImpl {

    Object L$0;

    int label;

    Object result;

    final EntryLoader this$0;

    public EntriesFetchContinuation(EntryLoader entryLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = entryLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set here, and label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
