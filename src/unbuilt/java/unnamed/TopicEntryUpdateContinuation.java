/*
 * Holds the saved state of a suspended updateTopicEntry call. invokeSuspend records the result,
 * sets label's sign bit and calls updateTopicEntry again, with this continuation in place of its
 * null arguments.
 */
package unnamed;

public final class TopicEntryUpdateContinuation extends ContinuationImpl {

    Object L$0;

    Object L$1;

    int label;

    Object result;

    final TopicRepository this$0;

    public TopicEntryUpdateContinuation(TopicRepository topicRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = topicRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateTopicEntry(null, null, this);
    }
}
