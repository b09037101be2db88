/*
 * MessageBuilder subtype that only forwards the given default instance to the superclass
 * constructor.
 */
package unnamed;

public final class ExtendedWrapper extends MessageBuilder {
    public ExtendedWrapper(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
