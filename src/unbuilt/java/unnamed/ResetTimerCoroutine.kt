/*
 * Zeroes the position in both the sink and the owner, then clears the running flag.
 */
package unnamed

internal class ResetTimerCoroutine(private val owner: ResetOwner) {
    suspend fun run() {
        owner.positionSink.push(PositionValue(0L))
        owner.setPosition(0L)
        owner.runningState.setValue(false)
    }
}
