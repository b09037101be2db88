/*
 * Writes the value as a body by passing it, the serializer and the charset to the decoder.
 */
package unnamed

import java.nio.charset.Charset

class SerializedBodyWriter(
    private val decoder: ContentDecoder,
    private val value: Any?,
    private val serializer: ElementSerializer,
    private val charset: Charset,
) {
    suspend operator fun invoke(wr: BodyWriterScope) {
        // The cast throws if the value isn't an ElementFlow.
        decoder.decodeWithCharset(value as ElementFlow, serializer, charset, wr)
    }
}
