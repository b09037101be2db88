/*
 * Handles one touch gesture on zoomable content: pinch zoom, panning zoomed content, drag to
 * dismiss, and double-tap zoom. After the first press, it measures where the content is drawn,
 * then loops over pointer events, writing scale and offsets into the shared ZoomableState. Two
 * fingers choose Transform. One finger moved past the touch slop chooses Pan when the content is
 * zoomed and Drag when it is not. When every pointer has lifted, the chosen mode decides how the
 * gesture ends: settle, spring back, fling away to dismiss, or, for an unmoved tap, wait for a
 * second tap.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.max

suspend fun AwaitPointerEventScope.transformGestureSuspend(
    state: ZoomableState,
    dismissThresholds: DismissThresholds,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    // A press during a dismiss is ignored; otherwise any running animation is cancelled so the
    // gesture takes control of the state.
    if (state.isDismissing) return
    state.animationJob?.cancel()

    val containerSize = state.containerSize
    val contentSize = state.contentSize
    val scale = state.scale
    // dismissOffset is added so the hit test uses where the content is actually drawn.
    val contentOffset = state.offset + state.dismissOffset
    // Bounds of the scaled content, centred in the container and shifted by the current offsets
    val contentBounds = if (contentSize == Size.Zero) {
        Rect.Zero
    } else {
        val center = containerSize.center + contentOffset
        val halfWidth = contentSize.width * scale / 2.0f
        val halfHeight = contentSize.height * scale / 2.0f
        Rect(
            center.x - halfWidth, center.y - halfHeight,
            center.x + halfWidth, center.y + halfHeight,
        )
    }
    // This is decided once from the first press and is only used if the gesture ends as a tap.
    val downInsideContent = contentBounds.contains(down.position)
    val velocityTracker = VelocityTracker()
    velocityTracker.addPosition(down.uptimeMillis, down.position)
    var mode = GestureMode.Undecided
    // Movement collected until the touch slop decides between panning and dragging
    var slopDistance = Offset.Zero

    do {
        val event = awaitPointerEvent()
        val pressed = event.changes.filter { it.pressed }
        if (pressed.size >= 2) {
            // Once a drag has started, adding a second finger does not zoom, but its events are
            // still consumed.
            if (mode != GestureMode.Drag) {
                mode = GestureMode.Transform
                val centroid = event.calculateCentroid(useCurrent = true)
                val pan = event.calculatePan()
                val zoom = event.calculateZoom()
                // For example, a zoom of 1.5 at scale 3 gives 4.5, which is held at 3.6000001.
                val newScale = (zoom * state.scale).coerceIn(0.7f, 3.6000001f)
                // The offset from calculateZoomedOffset for the centroid is then shifted by the
                // pan of the fingers' centre.
                val newOffset = calculateZoomedOffset(
                    state.offset,
                    state.scale,
                    newScale,
                    centroid,
                    state.containerSize,
                ) + pan
                state.lastCentroid = centroid
                state.scale = newScale
                state.offset = newOffset
            }
            event.changes.forEach { it.consume() }
        } else if (pressed.size == 1) {
            val change = pressed.first()
            val delta = change.positionChange()
            // Movement adds up until its length reaches the touch slop; with a slop of 8, moves of
            // (5,0) and then (4,0) decide at a distance of 9. A scale above 1.01 counts as zoomed.
            if (mode == GestureMode.Undecided) {
                slopDistance += delta
                if (slopDistance.getDistance() >= viewConfiguration.touchSlop) {
                    mode = if (state.scale > 1.01f) GestureMode.Pan else GestureMode.Drag
                }
            }
            when (mode) {
                GestureMode.Pan, GestureMode.Transform -> {
                    // When Transform drops to one finger, that finger pans only while the content
                    // is still zoomed.
                    if (state.scale > 1.01f) {
                        state.offset = state.offset + delta
                    }
                }
                GestureMode.Drag -> {
                    state.dismissOffset = state.dismissOffset + delta
                    // Only Drag feeds the velocity tracker, whose result decides the dismiss
                    // fling.
                    velocityTracker.addPosition(change.uptimeMillis, change.position)
                }
                GestureMode.Undecided -> Unit
            }
            // Undecided movement stays unconsumed, so other handlers still receive it.
            if (mode != GestureMode.Undecided) {
                change.consume()
            }
        }
    } while (pressed.isNotEmpty())

    when (mode) {
        GestureMode.Pan, GestureMode.Transform -> state.settle()
        GestureMode.Drag -> {
            // A maximum of Float.MAX_VALUE on both axes leaves the measured velocity unclamped.
            val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
            var flingVelocity = Offset(velocity.x, velocity.y)
            val velocityThreshold = dismissThresholds.velocityThreshold
            val dragDistance = state.dismissOffset.getDistance()
            // A fling needs some distance past minFlingDistance and a faster axis over
            // velocityThreshold.
            val flung = dragDistance > dismissThresholds.minFlingDistance &&
                max(abs(flingVelocity.x), abs(flingVelocity.y)) > velocityThreshold
            // If the drag was neither long enough nor a fling, the content animates to its current
            // offset and scale.
            if (!(dragDistance > dismissThresholds.distanceThreshold) && !flung) {
                val currentScale = state.scale
                state.animateTo(state.offset, currentScale)
                return
            }
            // Too slow to fling: leave in the direction of the drag instead
            if (!(max(abs(flingVelocity.x), abs(flingVelocity.y)) > velocityThreshold)) {
                flingVelocity = state.dismissOffset
            }
            val flingLength = flingVelocity.getDistance()
            val target = if (flingLength > 0.0f) {
                // The direction is normalised and scaled to the container height; velocity (300,
                // 400) has length 500, giving (0.6, 0.8) times the height.
                flingVelocity / flingLength * state.containerSize.height
            } else {
                Offset.Zero
            }
            val startOffset = state.dismissOffset
            state.launchAnimation(DismissFlingAnimation(state, startOffset, target))
        }
        GestureMode.Undecided -> {
            // A tap outside the content launches GestureAction(5) and ends the gesture without
            // waiting for a second tap.
            if (!downInsideContent) {
                state.launchAnimation(GestureAction(5))
                return
            }
            state.settle()
            // If no second press arrives within the double-tap timeout, the gesture ends as a
            // single tap.
            val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
                awaitFirstDown(requireUnconsumed = false)
            } ?: return
            val up = waitForUpOrCancellation(PointerEventPass.Main)
            // The second tap counts only if it lifts within the touch slop of where it went down.
            if (up != null && (up.position - secondDown.position).getDistance() < viewConfiguration.touchSlop) {
                up.consume()
                val tapPosition = secondDown.position
                // Double tap toggles between the original size and a fixed zoom around the tap
                if (state.scale > 1.01f) {
                    state.animateTo(Offset.Zero, 1.0f)
                    return
                }
                // Otherwise zoom to 2.5 around the tap point, using clampOffset on the target
                // offset for that scale.
                state.animateTo(
                    clampOffset(
                        calculateZoomedOffset(
                            state.offset,
                            state.scale,
                            2.5f,
                            tapPosition,
                            state.containerSize,
                        ),
                        state.contentSize,
                        2.5f,
                        state.containerSize,
                    ),
                    2.5f,
                )
            }
        }
    }
}
