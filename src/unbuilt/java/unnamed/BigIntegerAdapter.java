/*
 * Reads and writes BigInteger values through a token reader and writer. A NULL token is consumed
 * and gives null. Text that will not parse becomes an l94 that names the text and the reader's
 * path.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends nx8 {
    @Override
    public final Object read(h94 reader) {
        if (reader.l0() == m94.NULL) {
            reader.h0();
            return null;
        }
        String text = reader.j0();
        try {
            xl0.p(text);
            return new BigInteger(text);
        } catch (NumberFormatException numberFormatException) {
            // The NumberFormatException is kept as the cause, so the original parse message
            // survives.
            throw new l94(av9.z("Failed parsing '", text, "' as BigInteger; at path ").append(reader.y(true)).toString(), numberFormatException);
        }
    }

    @Override
    public final void write(z94 writer, Object object) throws IOException {
        writer.g0((BigInteger)object);
    }
}
