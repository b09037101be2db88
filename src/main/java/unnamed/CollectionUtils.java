/*
 * Joins list items into one string with a separator, a prefix, a postfix and an optional per-item
 * transform, where bits of mask replace the passed arguments with fixed defaults; it also offers
 * two helpers that only throw.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public abstract class CollectionUtils {
    // bits of mask select the default value for the matching argument
    public static String joinToString(List list, String separator, Function1 transform, int mask) {
        // Bit 1 swaps the given separator for ", "; for example, mask 1 on the list ["a", "b"]
        // yields "[\n\ta, b\n]".
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        int count = 0;
        String postfix = "";
        String prefix = (mask & 2) != 0 ? "" : "[\n\t";
        if ((mask & 4) == 0) {
            postfix = "\n]";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            Object item = list.get(index);
            count++;
            // The separator goes before every item but the first, so an empty list yields just the
            // prefix plus the postfix.
            if (count > 1) {
                stringBuilder.append(separator);
            }
            if (transform != null) {
                stringBuilder.append((CharSequence) transform.invoke(item));
            } else if (item == null ? true : item instanceof CharSequence) {
                stringBuilder.append((CharSequence) item);
            } else if (item instanceof Character) {
                stringBuilder.append(((Character) item).charValue());
            } else {
                stringBuilder.append(item.toString());
            }
        }
        stringBuilder.append(postfix);
        return stringBuilder.toString();
    }

    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
