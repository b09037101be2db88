/*
 * Predicate that converts an element with a transformed list's function and then tests the result
 * with a wrapped predicate. The type byte picks which list class the source is cast to.
 */
package unnamed;

import java.util.AbstractList;
import java.util.function.Predicate;

public final class MappedPredicate implements Predicate {
    public final byte type;
    public final AbstractList source;
    public final Predicate predicate;

    public MappedPredicate(AbstractList source, Predicate predicate, byte type) {
        this.type = type;

        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object t) {
        byte b = this.type;
        Predicate predicate1 = this.predicate;
        AbstractList source = this.source;

        // Type 0 expects a TransformedList and any other type a TransformedSequentialList; a
        // source of the wrong class throws ClassCastException on the first test.
        switch (b) {
            case 0:
                TransformedList transformedList = (TransformedList) source;
                int i = TransformedList.MARKER;
                // Example: if the function maps strings to their lengths and the predicate tests
                // for values above 3, "hello" passes because its length is 5.
                return predicate1.test(transformedList.function.apply(t));
            default:
                TransformedSequentialList sequentialList = (TransformedSequentialList) source;
                int i2 = TransformedSequentialList.MARKER;
                return predicate1.test(sequentialList.function.apply(t));
        }
    }
}
