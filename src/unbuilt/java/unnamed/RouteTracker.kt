/*
 * Queues pointer changes as events in a channel, then merges them on the consuming side before
 * velocity tracking. d queues each historical position and the current change whose packed offset
 * is non-zero, and it also queues the current change when gc.f is 12. c records each event's
 * halves with the trackers and folds any queued events into the incoming one. It then runs a block
 * with the merged event and passes the computed velocity to this.b.
 */
package unnamed

class RouteTracker(
    axis: ef7,
    onStopped: ne7,
    options: c32,
) : rs5(axis, onStopped, options) {
    var pointer: r38? = null
    val events: zn0 = vy8.g(Int.MAX_VALUE, 6, null)

    override suspend fun c(receiver: ef7, element: ht8) {
        val trackers = e
        val merged = yt6<ht8>()
        merged.element = element
        val time = element.b
        // delta packs two floats in one Long: the high 32 bits go to trackers.b and the low 32
        // bits to trackers.c, both stamped with time.
        val delta = element.a
        (trackers.b as oa9).a(time, Float.intBitsToFloat((delta shr 32).toInt()))
        (trackers.c as oa9).a(time, Float.intBitsToFloat((delta and 0xffffffffL).toInt()))
        val pending = mergeEvents(events)
        if (pending != null) {
            val pendingTime = pending.b
            val pendingDelta = pending.a
            (trackers.b as oa9).a(pendingTime, Float.intBitsToFloat((pendingDelta shr 32).toInt()))
            (trackers.c as oa9).a(pendingTime, Float.intBitsToFloat((pendingDelta and 0xffffffffL).toInt()))
            // Queued events are folded into the incoming one, so the block below sees a single
            // combined event.
            merged.element = merged.element.a(pending)
        }
        b(jt8(this, receiver, merged, null))
        val velocity = iw7.b((trackers.b as oa9).c(Float.MAX_VALUE), (trackers.c as oa9).c(Float.MAX_VALUE))
        this.b.invoke(la9(velocity))
    }

    /** Returns true if any event was sent to [events], or if the base flag `d` is set. */
    override fun d(gc: gc6): Boolean {
        val change = m71.v0(gc.a) as nc6?
        var sent: Boolean
        if (change != null) {
            val history = change.b()
            val size = history.size
            var index = 0
            sent = false
            while (index < size) {
                val historical = history[index] as pj3
                // Flips the sign of both packed coordinates.
                val offset = historical.d xor 0x8000000080000000UL.toLong()
                if (a.j(a.f(offset)) != 0.0f) {
                    // The send runs first in the expression, so every event is sent; a send counts
                    // unless it returns tz0, and once true, sent stays true.
                    sent = events.l(ht8(offset, historical.a, false)) !is tz0 || sent
                }
                index++
            }
            val offset = change.l xor 0x8000000080000000UL.toLong()
            // With gc.f equal to 12 the current change is queued even at zero offset, and it
            // carries that flag as its third argument.
            val last = gc.f == 12
            if (a.j(a.f(offset)) != 0.0f || last) {
                sent = events.l(ht8(offset, change.b, last)) !is tz0 || sent
            }
        } else {
            sent = false
        }
        return sent || d
    }

    companion object {
        /** Merges all events queued in [channel] into one, or returns null if there are none. */
        @JvmStatic
        fun mergeEvents(channel: zn0): ht8? {
            // Events are combined left to right: queued e1, e2, e3 give e1.a(e2).a(e3).
            val source = na5(channel, 1.toByte())
            var merged: ht8? = null
            val iterator = r0a.F(ts5(source, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as ht8
                if (merged != null) {
                    next = merged.a(next)
                }
                merged = next
            }
            return merged
        }
    }
}
