/*
 * Holds a byte sequence, reports its length as the size, and writes it whole to a sink.
 */
package unnamed;

public final class ByteStringValue
extends sk {
    public final vr0 bytes;

    @Override
    public final void K(gp6 sink) {
        sink.U(this.bytes);
    }

    public ByteStringValue(vr0 bytes) {
        this.bytes = bytes;
    }

    @Override
    public final long m() {
        return this.bytes.size();
    }
}
