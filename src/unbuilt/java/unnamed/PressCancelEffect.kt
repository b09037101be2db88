/*
 * Marks the given press scope as closed each time the effect runs.
 */
package unnamed

class PressCancelEffect(
    private val pressScope: ThrottledDensity
) {
    suspend fun run() {
        pressScope.markClosed()
    }
}
