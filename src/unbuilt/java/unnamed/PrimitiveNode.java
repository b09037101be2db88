/*
 * A decoder node for a single primitive value. It adds the "primitive" tag, returns its value for
 * that tag, reports zero elements and raises an error for any other tag.
 */
package unnamed;

public final class PrimitiveNode extends TreeDecoder {

    public final PrimitiveValue primitiveType;

    public PrimitiveNode(JsonSerializer serializer, PrimitiveValue metaParams, String toYield) {
        super(serializer, toYield);
        this.primitiveType = metaParams;
        this.tags.add("primitive");
    }

    @Override
    public final PrimitiveValue findByTag(String tag) {
        // Compares by reference, so only a string identical to this literal matches, not merely an
        // equal one.
        if (tag == "primitive") {
            return this.primitiveType;
        } else {
            CoroutineErrors.raise("This input can only handle primitives with 'primitive' tag");
            return null;
        }
    }

    @Override
    public final int sizeOf(ElementDescriptor param1) {
        return 0;
    }

    @Override
    public final PrimitiveValue getPrimitive() {
        return this.primitiveType;
    }
}
