/*
 * Writes the values of a repeated key to a ValueSink according to kind. Kind 0 does nothing, while
 * any other kind requires field.repeated.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatedKeyHandler {
    public final byte kind;

    public RepeatedKeyHandler(final byte kind) {
        this.kind = kind;
    }

    private final void toArrays(
            KeyField field,
            Iterator iterator,
            ValueSink sink) {
    }

    public final void handle(KeyField field,
            Iterator iterator,
            ValueSink sink) {
        switch (this.kind) {
            case 0:
                break;
            default:
                if (field.repeated) {
                    // An expandable field at a runtime level above 20 writes each value separately
                    // under the field name; otherwise writeAll receives the whole iterator.
                    if (field.expandable && ((RuntimeFlags) RuntimeFlags.current.get()).level > 20) {
                        while (iterator.hasNext()) {
                            String name = field.name;
                            sink.write(iterator.next(), name);
                        }
                        break;
                    }
                    field.writeAll(iterator, sink);
                    break;
                }
                // A field that is not repeated goes to CoroutineErrors.illegalState.
                CoroutineErrors.illegalState("non repeating key");
                break;
        }
    }
}
