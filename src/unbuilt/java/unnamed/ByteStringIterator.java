/*
 * Walks a ByteString forward once, from index 0 up to the size read at construction.
 */
package unnamed;

public final class ByteStringIterator extends ByteIterator {
    public final ByteString bytes;
    public int position;
    public final int limit;

    public ByteStringIterator(ByteString bytes) {
        this.bytes = bytes;
        this.position = 0;
        this.limit = bytes.size();
    }

    @Override
    public final byte nextByte() {
        // Past the limit, position stays unchanged and IterationErrors.noSuchElement is called.
        // The 0 returned after it is reached only if that call returns normally.
        int index = this.position;
        if (index < this.limit) {
            this.position = index + 1;
            return bytes.internalByteAt(index);
        }
        IterationErrors.noSuchElement();
        return 0;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }
}
