/*
 * Wraps a c32 delegate, forwarding density and every overridden conversion to it unchanged, and
 * adds a gate-based signal for waiters. markClosed and markCancelled each set their flag and
 * unlock the gate if it is locked. awaitAndReset takes the gate and clears both flags. awaitSignal
 * waits for the gate only while neither flag is set, then reports whether cancellation happened.
 */
package unnamed

class ThrottledDensity(val densityDelegate: c32) : PressScope, c32 {
    var cancelled = false
    var paused = false
    val gate = Gate()
    override val density: Float
        get() = densityDelegate.density

    override fun G(f: Float): Long {
        return densityDelegate.G(f)
    }

    override fun L(i: Int): Float {
        return densityDelegate.L(i)
    }

    override fun O(f: Float): Float {
        return densityDelegate.O(f)
    }

    override fun T(): Float {
        return densityDelegate.T()
    }

    override fun Z(f: Float): Float {
        return densityDelegate.Z(f)
    }

    override fun m0(f: Float): Int {
        return densityDelegate.m0(f)
    }

    override fun n(f: Float): Long {
        return densityDelegate.n(f)
    }

    override fun o(l: Long): Long {
        return densityDelegate.o(l)
    }

    override fun t0(l: Long): Long {
        return densityDelegate.t0(l)
    }

    override fun v(l: Long): Float {
        return densityDelegate.v(l)
    }

    override fun v0(l: Long): Float {
        return densityDelegate.v0(l)
    }

    fun markClosed() {
        paused = true
        if (gate.isLocked()) {
            gate.unlock(null)
        }
    }

    fun markCancelled() {
        cancelled = true
        if (gate.isLocked()) {
            gate.unlock(null)
        }
    }

    /**
     * Keeps the gate locked afterwards, so later awaitSignal calls wait until markClosed or
     * markCancelled unlocks it.
     */
    suspend fun awaitAndReset() {
        gate.lock()
        cancelled = false
        paused = false
    }

    suspend fun awaitSignal(): Boolean {
        if (!cancelled && !paused) {
            gate.lock()
            // Released right away so that other waiters can pass too.
            gate.unlock(null)
        }
        return cancelled
    }
}
