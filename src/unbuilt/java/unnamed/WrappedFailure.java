/*
 * FailureBase subtype that only passes its subscriber to the parent.
 */
package unnamed;

public final class WrappedFailure extends FailureBase {

    public WrappedFailure(FailureSubscriber subscriber) {
        super(subscriber);
    }
}
