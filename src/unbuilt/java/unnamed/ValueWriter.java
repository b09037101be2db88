/*
 * Field-keyed encoder: each method writes one typed value for an EncodedField, may throw
 * IOException, and returns a ValueWriter so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter encodeBoolean(EncodedField field, boolean value) throws IOException;

    ValueWriter encodeDouble(EncodedField field, double value) throws IOException;

    ValueWriter encodeInt(EncodedField field, int value) throws IOException;

    ValueWriter encodeLong(EncodedField field, long value) throws IOException;

    ValueWriter encodeObject(EncodedField field, Object value) throws IOException;
}
