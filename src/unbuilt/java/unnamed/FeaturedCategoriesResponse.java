/*
 * Holds a decoded featured-categories response with a message, a categories list and a meta map,
 * filling absent fields with defaults and comparing, hashing and printing all three.
 */
package unnamed;

import java.util.List;
import java.util.Map;

@SerialModel
public final class FeaturedCategoriesResponse {
    public static final FeaturedCategoriesResponseCompanion Companion = new FeaturedCategoriesResponseCompanion();
    /**
     * Three lazily created child serializers with publication-mode initialisation; the first slot
     * is null and the other two come from SerializerFactory variants 26 and 27.
     */
    public static final LazyValue[] childSerializers = {null, ParameterStore.lazy(LazySafetyMode.PUBLICATION, new SerializerFactory((byte) 26)), ParameterStore.lazy(LazySafetyMode.PUBLICATION, new SerializerFactory((byte) 27))};
    public final List categories;
    public final Map meta;
    public final String message;

    // each bit of seen marks a field that was present in the decoded input
    public FeaturedCategoriesResponse(int seen, String message, List categories, Map meta) {
        // Absent fields get defaults: message and meta become null, while categories falls back to
        // EmptySessionState.INSTANCE instead of null. For example, seen 2 keeps only categories.
        if ((seen & 1) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seen & 2) == 0) {
            this.categories = EmptySessionState.INSTANCE;
        } else {
            this.categories = categories;
        }
        if ((seen & 4) == 0) {
            this.meta = null;
        } else {
            this.meta = meta;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeaturedCategoriesResponse)) {
            return false;
        }
        FeaturedCategoriesResponse rhs = (FeaturedCategoriesResponse) other;
        if (!StringUtils.areEqual(message, rhs.message)) {
            return false;
        }
        if (!StringUtils.areEqual(categories, rhs.categories)) {
            return false;
        }
        return StringUtils.areEqual(meta, rhs.meta);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the message hash times 31, with null counted as 0, folds in
        // categories through combineHash and adds the meta hash last.
        return HashHelper.combineHash(categories, (message == null ? 0 : message.hashCode()) * 31, 31) + (meta == null ? 0 : meta.hashCode());
    }

    @Override
    public final String toString() {
        return "FeaturedCategoriesResponse(message=" + message + ", categories=" + categories + ", meta=" + meta + ")";
    }
}
