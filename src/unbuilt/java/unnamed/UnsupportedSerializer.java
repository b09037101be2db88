/*
 * A serializer shell whose only working part is the element serializer it reports as its single
 * child. Decoding, encoding and asking for its descriptor all throw IllegalStateException.
 */
package unnamed;

public final class UnsupportedSerializer implements kc3 {
    public final za4 elementSerializer;

    public UnsupportedSerializer(za4 elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public final Object c(xx1 decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final ao7 d() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final za4[] b() {
        return new za4[]{this.elementSerializer};
    }

    @Override
    public final void a(CoroutineUtils encoder, Object object) {
        throw new IllegalStateException("unsupported");
    }
}
