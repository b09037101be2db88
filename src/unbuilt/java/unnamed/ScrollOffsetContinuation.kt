/*
 * Passes the pu and gl8.a from the pair owner.g() returns to owner.u.d, and does nothing if either
 * is null.
 */
package unnamed

internal class ScrollOffsetContinuation(
  private val owner: zl7
) {
  suspend fun run() {
    val pair = owner.g() ?: return
    val first = pair.component1() as pu
    val second = (pair.component2() as gl8).a
    owner.u?.d(first, second) ?: return
  }
}
