/*
 * Clears the host's isAnimating flag; nothing here actually suspends.
 */
package unnamed

suspend fun ResetAnimatingFlagCoroutine(host: TransitionHost) {
    host.isAnimating = false
}
