/*
 * Marks the held press scope as cancelled each time it is invoked.
 */
package unnamed

class ReleasePressAction(private val pressScope: ThrottledDensity) {
    suspend operator fun invoke() {
        pressScope.markCancelled()
    }
}
