/*
 * A buffered flow whose collection runs a stored two-argument block against the emit scope and
 * completion handle. create rebuilds the node with the same block but a new context, capacity and
 * overflow policy, so buffering changes keep the block.
 */
package unnamed;

public class BlockNode extends BufferedFlow {
    public final BiAction block;

    public BlockNode(BiAction block,
              ExecutionContext context,
              int capacity,
              OverflowPolicy onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.block = block;
    }

    @Override
    public Object collectTo(EmitScope scope, ResumeHandle completion) {
        Object result = this.block.invoke(scope, completion);
        // A suspended call hands its marker back to the caller.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        // Any result other than the suspend marker is replaced by the unit value, so callers never
        // see the block's own return value.
        return UnitResult.INSTANCE;
    }

    @Override
    public BufferedFlow create(ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow) {
        return new BlockNode(this.block, context, capacity, onBufferOverflow);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
