/*
 * getFraction returns the primary value if it lies within 0..1, else the fallback's if within
 * range, else 1.0. collectSources refreshes the primary, then the fallback.
 */
package unnamed

class ValueFallbackPair(val primary: ValueSource, val fallback: ValueSource) {
    fun getFraction(): Double {
        val p = primary.currentValue()?.toDouble()
        if (p != null && 0.0 <= p && p <= 1.0) return p
        val f = fallback.currentValue()?.toDouble()
        return if (f != null && 0.0 <= f && f <= 1.0) f else 1.0
    }

    suspend fun collectSources() {
        primary.refresh()
        fallback.refresh()
    }
}
