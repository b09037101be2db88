/*
 * Serializes float arrays element by element through an element serializer. Decoding fills a
 * builder that holds an array and a write position. Encoding writes each of the first size
 * elements after its index.
 */
package unnamed;

public final class FloatArraySerializer
extends zg6 {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer(zx2.a);

    public FloatArraySerializer(za4 elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int h(Object object) {
        float[] array = (float[])object;
        array.getClass();
        return array.length;
    }

    @Override
    public final Object n() {
        // An empty float array is the starting value that this serializer gives out.
        return new float[0];
    }

    @Override
    public final void j(uc1 decoder, int index, Object object) {
        ux2 builder = (ux2)object;
        builder.getClass();
        float value = decoder.h(this.b, index);
        xg6.c(builder);
        float[] array = builder.a;
        // The value is stored at the current position and the position then advances, so elements
        // land in the order they are decoded.
        int position = builder.b;
        builder.b = position + 1;
        array[position] = value;
    }

    @Override
    public final Object k(Object object) {
        float[] array = (float[])object;
        array.getClass();
        ux2 builder = new ux2();
        builder.a = array;
        // Starting the position at the length makes newly decoded elements go after the existing
        // ones. For example, with a 3-element array the next value goes to index 3.
        builder.b = array.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final void o(CoroutineUtils encoder, Object object, int size) {
        float[] array = (float[])object;
        encoder.getClass();
        array.getClass();
        // Only the first size elements are written, so size must not exceed the array length.
        for (int index = 0; index < size; ++index) {
            float value = array[index];
            encoder.z(this.b, index);
            encoder.B(value);
        }
    }
}
