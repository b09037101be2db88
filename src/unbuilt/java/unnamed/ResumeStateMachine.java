/*
 * Continuation for a SuspendRunner call. On resume it stores the result, sets the sign bit of
 * label, and re-enters execute with itself and a null first argument.
 */
package unnamed;

public final class ResumeStateMachine extends Continuation2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final SuspendRunner this$0;

    public ResumeStateMachine(SuspendRunner suspendRunner, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
