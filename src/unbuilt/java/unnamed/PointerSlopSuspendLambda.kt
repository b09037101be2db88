/*
 * Returns Drag when r92.d yields a change and overSlop holds a value, otherwise Up or Cancel,
 * depending on ix5.u for a change read from the receiver.
 */
package unnamed

internal suspend fun ad0.pointerSlopSuspendLambda(pointerId: Long, overSlop: xt6): SlopResult {
    val slopChange = r92.d(this, pointerId, MergedLambda(overSlop, 27.toByte()))
    // 0x7FC000007FC00000 packs two NaN floats
    return if (slopChange != null && (overSlop.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        SlopResult.Drag
    } else {
        val change = m71.t0((this as fa8).f.s.a) as nc6
        if (ix5.u(change)) {
            change.a()
            SlopResult.Up
        } else {
            SlopResult.Cancel
        }
    }
}
