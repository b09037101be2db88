/*
 * Holds the suspended state of ValueMappingFlow.collect: saved values, the resume label and the
 * last result. When resumed, it re-enters collect with itself.
 */
package unnamed;

public final class CollectContinuation
extends pl1 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final ValueMappingFlow this$0;

    public CollectContinuation(ValueMappingFlow flow, nl1 completion) {
        super(completion);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit marks that collect is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
