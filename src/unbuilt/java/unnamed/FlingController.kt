/*
 * onPointerScroll puts scrollable events on offsetChannel. animateFling merges the first event
 * with every queued one, runs a qa5 step over eventRef, deltaRef and stateRef, which stepFling
 * updates in the same way, and then passes a la9 velocity to b.
 */
package unnamed

import android.view.ViewConfiguration

/** Turns pointer scroll events into scroll offsets and fling velocities for a [ScrollableNode]. */
internal class FlingController(
  node: ScrollableNode,
  val viewConfig: bm5,
  me: me7,
  density: Density
) : GestureBase(node, me, density) {
  /**
   * Filled by onPointerScroll and drained by sumOffsets.
   */
  val offsetChannel: zn0 = vy8.g(Int.MAX_VALUE, 6, null)

  var flingJob: r38? = null

  fun toPixels(scope: FlowScope, f: Float): Float {
    val scrollNode = node
    val converted = scrollNode.i(scrollNode.e(f))
    val scopeNode = (scope as bf7).a
    return scrollNode.h(scrollNode.f(scopeNode.d(scopeNode.k, converted, 1)))
  }

  suspend fun animateFling(
    scrollNode: ScrollableNode,
    element: oa5,
    f: Float,
    f1: Float
  ) {
    val e = this.e
    val eventRef = yt6()
    eventRef.element = element
    (e.b as oa9).a(element.b, Float.fromBits((element.a shr 32).toInt()))
    (e.c as oa9).a(element.b, Float.fromBits((element.a and 0xffffffffL).toInt()))

    // Events queued since the first one are merged in so one step covers them all, and their
    // positions are also fed to both axes.
    val pending = sumOffsets(offsetChannel)
    if (pending != null) {
      (e.b as oa9).a(pending.b, Float.fromBits((pending.a shr 32).toInt()))
      (e.c as oa9).a(pending.b, Float.fromBits((pending.a and 0xffffffffL).toInt()))
      eventRef.element = (eventRef.element as oa5).a(pending)
    }

    val deltaRef = vt6()
    deltaRef.element = scrollNode.h(scrollNode.f((eventRef.element as oa5).a))
    if (i00.G(deltaRef.element)) {
      return
    }

    val stateRef = yt6()
    stateRef.element = r0a.a(30, 0.0f, 0.0f)

    val step = qa5(deltaRef, stateRef, eventRef, f, this, f1, scrollNode, null)
    b(step)

    var velocity = iw7.b((e.b as oa9).c(Float.MAX_VALUE), (e.c as oa9).c(Float.MAX_VALUE))
    // Fallback when e.b and e.c report zero: delta 250 and f1 5 give min(2.5, 5) = 2.5, so
    // axisVelocity is scrollNode.e(1f) * 2500. It goes in the x slot for Horizontal and in the y
    // slot otherwise.
    if (velocity == 0L) {
      val min = Math.min(Math.abs(deltaRef.element) / 100.0f, f1)
      val axisVelocity = scrollNode.e(Math.signum(deltaRef.element)) * min * 1000.0f
      velocity = if (axisVelocity == 0.0f) {
        0L
      } else if (scrollNode.d == Orientation.Horizontal) {
        iw7.b(axisVelocity, 0.0f)
      } else iw7.b(0.0f, axisVelocity)
    }

    val fling = la9(velocity)
    this.b.invoke(fling)
  }

  fun onPointerScroll(event: gc6): Boolean {
    val config = viewConfig.b as ViewConfiguration
    val verticalScrollFactor = -config.scaledVerticalScrollFactor
    val horizontalScrollFactor = -config.scaledHorizontalScrollFactor

    // Sums each change's j starting from 0L, whose two halves both read as 0f.
    val scrollDelta = event.changes.fold(0L) { sum, change -> hv5.f(sum, (change as nc6).j) }

    val x = Float.fromBits((scrollDelta shr 32).toInt()) * horizontalScrollFactor
    val y = Float.fromBits((scrollDelta and 0xffffffffL).toInt()) * verticalScrollFactor
    // x in the high 32 bits, y in the low 32 bits
    val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    val scrollNode = node
    val delta = scrollNode.j(scrollNode.f(offset))
    var canScroll = false
    // A zero delta on the node's axis never counts as scrollable. A positive delta asks state.d()
    // and a negative one asks state.b().
    if (delta != 0.0f) {
      val state = scrollNode.a
      canScroll = if (delta > 0.0f) state.d() else state.b()
    }
    if (canScroll) {
      val scrollEvent = oa5(offset, (m71.t0(event.changes) as nc6).b, false)
      // The event carries the first change's b, and the method returns true unless the channel
      // answers with tz0.
      return offsetChannel.l(scrollEvent) !is tz0
    }
    return d
  }

  companion object {
    @JvmStatic
    suspend fun stepFling(
      controller: FlingController,
      eventRef: yt6,
      deltaRef: vt6,
      scrollNode: ScrollableNode,
      stateRef: yt6,
      l: Long,
    ): Boolean {
      // A negative l ends stepping at once. Otherwise a non-null next event replaces eventRef,
      // keeping the earlier c flag, resets stateRef and feeds both axes, and stepping goes on
      // while i00.G rejects the new delta.
      if (l < 0L) return false

      val next = xl0.M(l, sa5(controller, null)) as oa5?
      if (next != null) {
        val c = (eventRef.element as oa5).c
        eventRef.element = oa5(next.a, next.b, c)
        deltaRef.element = scrollNode.j(scrollNode.f(next.a))
        stateRef.element = r0a.a(30, 0.0f, 0.0f)
        val e = controller.e
        (e.b as oa9).a(next.b, Float.fromBits((next.a shr 32).toInt()))
        (e.c as oa9).a(next.b, Float.fromBits((next.a and 0xffffffffL).toInt()))
        return !i00.G(deltaRef.element)
      }
      return false
    }

    @JvmStatic
    fun sumOffsets(channel: zn0): oa5? {
      val source = na5(channel, 0.toByte())
      var sum: oa5? = null
      val iterator = r0a.F(ts5(source, null))
      while (iterator.hasNext()) {
        var next = iterator.next() as oa5
        if (sum != null) {
          next = sum.a(next)
        }
        sum = next
      }
      return sum
    }
  }
}
