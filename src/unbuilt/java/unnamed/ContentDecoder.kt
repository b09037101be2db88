/*
 * Converts between bytes and values. decodeBody turns a UTF-8 byte source into an element
 * sequence. decodeWithCharset streams a flow of messages to a byte sink, wrapped in opening and
 * closing bytes chosen per charset. One ArrayFraming is built per charset and reused from
 * decoderCache.
 */
package unnamed

import java.nio.charset.Charset

class ContentDecoder(val client: JsonSerializer) {
    val decoderCache = LinkedHashMap<Charset, ArrayFraming>()

    @Throws(ContentConvertException::class)
    suspend fun decodeBody(charset: Charset, typeInfo: KeyDescriptor, body: ByteSource): Any? {
        // Only the default charset with a sequence target is handled here; anything else yields null.
        if (charset == TextCharsets.utf8 && typeInfo.type == ElementSequence::class) {
            try {
                return SupportFunctions.decodeSequence(client, body, typeInfo)
            } catch (cause: Throwable) {
                // Any decoding failure is rewrapped, so callers see one ContentConvertException
                // that carries the cause's message.
                throw ContentConvertException("Illegal input: ${cause.message}", cause)
            }
        }
        return null
    }

    suspend fun decodeWithCharset(messages: Flow, input: SerialTypeInfo, charset: Charset, output: ByteSink) {
        val decoder = decoderCache.getOrPut(charset) { ArrayFraming(charset) }
        ChannelWrites.writeBytes(output, decoder.openBytes, 0, decoder.openBytes.size)
        // EncodingEmitter writes each message between the framing bytes. The closing bytes are
        // written only if collection finishes without throwing.
        messages.collect(
            EncodingEmitter(
                output,
                decoder,
                this,
                input,
                charset,
            )
        )
        ChannelWrites.writeBytes(output, decoder.closeBytes, 0, decoder.closeBytes.size)
    }

}
