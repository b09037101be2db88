/*
 * Animates a float from 0 to the scrollable's main-axis component of offset, passing every
 * animated value to a LambdaGroup built from the stored handle, the node and the scope.
 */
package unnamed

import androidx.compose.animation.core.animate

internal class SemanticsScrollAnimation(private val scrollable: ScrollableNode, private val offset: Long, private val previousValue: AnimatorScaleHandle) {

  suspend operator fun invoke(
    scope: FlowScope
  ) {
    val target = scrollable.mainAxisComponent(offset)
    animate(0f, target, block = LambdaGroup(previousValue, scrollable, scope, 13.toByte()))
  }
}
