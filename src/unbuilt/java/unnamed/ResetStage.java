/*
 * A writer stage that rewinds a WriterContext to its start. It refuses while inserts are pending,
 * closes the gap, then sets the current group to 0 with its end at capacity minus gap length, and
 * clears the slot and node counters.
 */
package unnamed;

public final class ResetStage extends Stage {
    public static final ResetStage DEFAULT = new ResetStage(0, 0, 3);

    @Override
    public final void apply(MessageSource message,
                            WriteBufferManager writeBufferManager,
                            WriterContext context,
                            PatternManager patternManager,
                            Reporter reporter) {
        if (context.insertCount != 0) {
            Errors.fail("Cannot reset when inserting");
        }
        context.closeGap();
        context.currentGroup = 0;
        // gapLength is read after closeGap, so the group end is computed from the context's state
        // once the gap is closed.
        context.currentGroupEnd = context.capacity() - context.gapLength;
        context.currentSlot = 0;
        context.currentSlotEnd = 0;
        context.nodeCount = 0;
    }

    public ResetStage(int first, int second, int third) {
        super(first, second, third);
    }
}
