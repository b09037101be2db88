/*
 * Yields an IdSet's ids into a sequence: belowBound entries first, then the set bits of two 64-bit
 * words counted from lowerBound, in ascending bit order.
 */
package unnamed

internal class IdSetCollector(private val ids: IdSet) {

    suspend fun SequenceScope<Long>.collect() {

        ids.belowBound?.forEach {
            yield(it)
        }

        if (ids.lowerBits != 0L) {
            for (i in 0 until 64) {
                // For example, lowerBound 10 with lowerBits 0b101 yields 10 and 12.
                if (ids.lowerBits and (1L shl i) != 0L) {
                    yield(ids.lowerBound + i)
                }
            }
        }

        // The upper word holds the 64 ids that follow the lower word.
        if (ids.upperBits != 0L) {
            for (i in 0 until 64) {
                if (ids.upperBits and (1L shl i) != 0L) {
                    yield(ids.lowerBound + i + 64)
                }
            }
        }
    }
}
