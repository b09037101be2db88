/*
 * Marks the given press scope as cancelled and does nothing else.
 */
package unnamed

suspend fun PressScopeCancel(
    pressScope: ThrottledDensity
) {
    pressScope.markCancelled()
}
