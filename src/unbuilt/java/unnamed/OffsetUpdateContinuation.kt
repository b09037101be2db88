/*
 * Animates owner.s to offset with sa8.f when owner.r is true and with owner.q otherwise, and skips
 * when s is null.
 */
package unnamed

internal class OffsetUpdateContinuation(
  private val owner: wm8,
  private val offset: Float
) {
  suspend fun run() {
    val anim = owner.s ?: return
    val spec = if (owner.r) sa8.f else owner.q
    anim.a(offset, spec)
  }
}
