/*
 * Passes an event's packed two-axis offset to the owner's scroll node, negating both axes when the
 * event is reversed.
 */
package unnamed

class ScrollEventForwarder(
    private val event: ScrollEvent,
    private val owner: ScrollHolder,
) {
    suspend fun run() {
        val sign: Float = if (event.reversed) -1.0F else 1.0F
        val node = owner.scrollNode
        val offset: Long = event.offset
        // Unpack both axes, apply the sign and pack them again
        val x: Float = Float.fromBits((offset shr 32).toInt()) * sign
        val y: Float = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) * sign
        // Masking y's bits keeps the sign bit of a negative y from spilling into the high 32 bits
        // that hold x.
        val packed: Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        node(packed, false)
    }
}
