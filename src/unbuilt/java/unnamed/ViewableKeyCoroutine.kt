/*
 * Calls onViewed at most once per key per session, after VIEWABLE_DELAY_MS, skipping non-viewable
 * or already-seen keys.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun viewableKeyCoroutine(
    isViewable: Boolean,
    session: ViewSession,
    key: String,
    currentOnViewed: Lazy<() -> Unit>
) {
    if (!isViewable) return

    if (key in session.keys) return

    delay(ViewConstants.VIEWABLE_DELAY_MS)

    // A false result means another call recorded the key during the delay.
    if (session.keys.add(key)) {
        currentOnViewed.value.invoke()
    }
}
