/*
 * Yields the key at each slot whose metadata byte is below 0x80, scanning metadata Longs that each
 * cover eight slots.
 */
package unnamed

internal class ScatterMapKeyIterator(private val map: ScatterMapHolder) {

    suspend operator fun SequenceScope<Any?>.invoke() {
        val backing = map.backing
        val keys = backing.elements
        val m = backing.metadata
        val last = m.size - 2
        // With fewer than two metadata words there are no groups to scan.
        if (last < 0) return

        for (i in 0..last) {
            var slice = m[i]
            // Skip groups of eight slots that hold no full slot.
            if ((slice.inv() shl 7) and slice and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // This is 8 for every group before last; at i == last, 0.inv() ushr 31 is 1, which
                // gives 7.
                val bitCount = 8 - (i - last).inv().ushr(31)
                for (j in 0 until bitCount) {
                    if (slice and 0xFFL < 0x80L) {
                        yield(keys[(i shl 3) + j])
                    }
                    // Shifting by 8 moves the next slot's byte into the low position.
                    slice = slice shr 8
                }
                if (bitCount != 8) break
            }
        }
    }
}
