/*
 * Wraps cursorAnimation in ns1 with null and hands it to BitmapUtils.p.
 */
package unnamed

internal class CursorAnimationContinuation(
  private val cursorAnimation: os1
) {
  suspend fun run() {
    BitmapUtils.p(ns1(cursorAnimation, null))
  }
}
