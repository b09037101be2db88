/*
 * Collects a flow's values and writes each one to the sink as it arrives. Each value is encoded
 * through the serializer's client for the given type, converted to bytes in the given charset,
 * written, then flushed at once. The count field keeps state across calls, so separators depend on
 * how many values came before.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

class EncodingEmitter(private val sink: OutputSink, private val header: Header, private val serializer: ContentDecoder, private val type: TypeInfo, private val charset: Charset) : FlowCollector<Any> {
    private var count = 0

    override suspend fun emit(value: Any) {
        // The post-increment yields the old count, so the first value gets index 0; a negative
        // index means the Int counter wrapped.
        val index = count++
        if (index < 0) throw ArithmeticException("Index overflow has happened")

        // Every value after the first is preceded by the header bytes.
        if (index > 0) {
            val headerBytes = header.bytes
            sink.write(headerBytes, offset = 0, size = headerBytes.size)
        }

        val encoded = serializer.client.encode(type, value)
        val bytes = encodeToBytes(encoded, charset)
        sink.write(bytes, offset = 0, size = bytes.size); sink.flush()
    }
}
