/*
 * Abstract byte sink whose subclasses write either a slice of a byte array or a whole ByteBuffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class BufferWriter {
    public abstract void writeBytes(int position, int length, byte[] image) throws WriteOverflowException;

    public abstract void writeBuffer(ByteBuffer buffer) throws IOException;
}
