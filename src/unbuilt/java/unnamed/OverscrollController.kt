/*
 * Drives Android EdgeEffect overscroll for a container: drag deltas pull one edge effect each,
 * flings are split among stretched effects, the caller's fling and absorbed leftovers, and
 * releases let effects finish. Positions and sizes are Longs holding two float bit patterns, with
 * x or width in the high 32 bits and y or height in the low 32. setSize supplies the size that the
 * consume and fling paths divide and scale by, and it keeps every existing effect sized to match.
 * resetState writes invalidateState after a fling absorbs velocity or when a release leaves an
 * effect unfinished. API 31 and up uses the stretch node and distance-aware pulls; older versions
 * use the glow node and plain onPull.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

class OverscrollController(context: Context, @JvmField val density: Density, initialSize: Long, overscrollConfig: OverscrollConfig) {
  /**
   * Holds the four primary and four negation effects that every method here reads; setSize resizes
   * all of them together.
   */
  @JvmField val edgeEffects: EdgeEffects = EdgeEffects(context, ConversionUtils.toIntValue(initialSize))

  // Unspecified position: both packed halves hold NaN bits
  @JvmField var velocity: Long = 9205357640488583168L

  /**
   * resetState writes Unit here; the write is the signal, and the value carries nothing.
   */
  @JvmField val invalidateState: MutableValueState = MutableValueState(Unit, ConfigSerializer.DEFAULT)

  @JvmField val enabled = true

  /**
   * Packed float width (high bits) and height (low bits); starts at 0 until setSize runs.
   */
  @JvmField var size: Long = 0

  @JvmField var isReleasing = false

  @JvmField var startTime = -1L

  @JvmField val edgeEffectImpl: EdgeEffectNode

  init {
    val inputHandler = OverscrollPointerLambda(this, 0.toByte())
    val emptyEvent = PointerInputDefaults.EMPTY
    val pointerInputNode = PointerInputNode(null, null, inputHandler)
    // Only the glow node used below API 31 receives overscrollConfig.
    edgeEffectImpl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      StretchEdgeEffectNode(pointerInputNode, this, edgeEffects)
    } else {
      GlowEdgeEffectNode(pointerInputNode, this, edgeEffects, overscrollConfig)
    }
  }

  /**
   * Calls onRelease on each existing primary effect (negation effects are untouched), then calls
   * resetState if any of them is still unfinished.
   */
  fun releaseEffects() {
    val edgeEffects = edgeEffects
    var effectReleased = false
    edgeEffects.run {
      topEffect?.let { effect ->
        effect.onRelease()
        effectReleased = !effect.isFinished
      }
      bottomEffect?.let { effect ->
        effect.onRelease()
        // Same as !isFinished || effectReleased, so one earlier unfinished effect keeps the flag
        // true: an unfinished top with a finished bottom still gives true.
        effectReleased = !(effect.isFinished && !effectReleased)
      }
      leftEffect?.let { effect ->
        effect.onRelease()
        effectReleased = !(effect.isFinished && !effectReleased)
      }
      rightEffect?.let { effect ->
        effect.onRelease()
        effectReleased = !(effect.isFinished && !effectReleased)
      }
    }
    if (effectReleased) {
      resetState()
    }
  }

  /**
   * Splits a fling velocity into what stretched effects absorb, what performFling consumes and a
   * leftover that the edge effects absorb, then releases the effects.
   */
  suspend fun fling(pointerVelocity: Long, performFling: RetryWithDelay) {
    val isZeroSized = SizeUtils.isEmpty(size)
    if (isZeroSized) {
      // Nothing can stretch without a size, so the whole velocity goes to the fling
      performFling.invoke(OffsetKt(pointerVelocity))
      return
    }
    // Only a left effect already stretched with negative x velocity, or a right effect with
    // positive x velocity, absorbs, scaled by width; the right side negates its input and output
    // so the result keeps the velocity's sign.
    val horizontalConsumed =
      if (EdgeEffects.isStretched(edgeEffects.leftEffect) && OffsetKt.getX(pointerVelocity) < 0) {
        ContextHelper.absorbVelocity(
          edgeEffects.getOrCreateLeftEffect(),
          OffsetKt.getX(pointerVelocity),
          Float.fromBits((size shr 32).toInt()),
          density
        )
      } else if (EdgeEffects.isStretched(edgeEffects.rightEffect) && OffsetKt.getX(pointerVelocity) > 0) {
        -ContextHelper.absorbVelocity(edgeEffects.getOrCreateRightEffect(), -OffsetKt.getX(pointerVelocity), Float.fromBits((size shr 32).toInt()), density)
      } else {
        0f
      }
    // Same rule vertically, scaled by height: the top absorbs negative y and the bottom absorbs
    // positive y.
    val verticalConsumed =
      if (EdgeEffects.isStretched(edgeEffects.topEffect) && OffsetKt.getY(pointerVelocity) < 0) {
        ContextHelper.absorbVelocity(
          edgeEffects.getOrCreateTopEffect(),
          OffsetKt.getY(pointerVelocity),
          Float.fromBits((size and 0xffffffffL).toInt()),
          density
        )
      } else if (EdgeEffects.isStretched(edgeEffects.bottomEffect) && OffsetKt.getY(pointerVelocity) > 0) {
        -ContextHelper.absorbVelocity(
          edgeEffects.getOrCreateBottomEffect(),
          -OffsetKt.getY(pointerVelocity),
          Float.fromBits((size and 0xffffffffL).toInt()),
          density
        )
      } else {
        0f
      }
    val consumedDelta = VelocityPacking.pack(horizontalConsumed, verticalConsumed)
    // Any absorption by a stretched effect triggers resetState before the fling runs.
    if (consumedDelta != 0L) {
      resetState()
    }
    // Example: velocity (0, 500) with nothing absorbed stays (0, 500); if the fling consumes (0,
    // 300), the leftover (0, 200) goes to the top effect.
    val relativeDelta = OffsetKt.minus(pointerVelocity, consumedDelta)
    val velocityConsumed = performFling.invoke(OffsetKt(relativeDelta)).packedValue
    val deltaRemaining = OffsetKt.minus(relativeDelta, velocityConsumed)
    isReleasing = false
    // Positive leftover x goes to the left effect, and negative x goes to the right effect as a
    // positive magnitude; below API 31 an effect only absorbs once it has finished.
    if (OffsetKt.getX(deltaRemaining) > 0) {
      val absorb = edgeEffects.getOrCreateLeftEffect()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        absorb.onAbsorb(MathUtils.roundToInt(OffsetKt.getX(deltaRemaining)))
      } else if (absorb.isFinished) {
        absorb.onAbsorb(MathUtils.roundToInt(OffsetKt.getX(deltaRemaining)))
      }
    } else if (OffsetKt.getX(deltaRemaining) < 0) {
      val absorb = edgeEffects.getOrCreateRightEffect()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        absorb.onAbsorb(-MathUtils.roundToInt(OffsetKt.getX(deltaRemaining)))
      } else if (absorb.isFinished) {
        absorb.onAbsorb(-MathUtils.roundToInt(OffsetKt.getX(deltaRemaining)))
      }
    }
    // Positive leftover y goes to the top effect and negative y to the bottom effect, with the
    // same API rule.
    if (OffsetKt.getY(deltaRemaining) > 0) {
      val absorb = edgeEffects.getOrCreateTopEffect()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        absorb.onAbsorb(MathUtils.roundToInt(OffsetKt.getY(deltaRemaining)))
      } else if (absorb.isFinished) {
        absorb.onAbsorb(MathUtils.roundToInt(OffsetKt.getY(deltaRemaining)))
      }
    } else if (OffsetKt.getY(deltaRemaining) < 0) {
      val absorb = edgeEffects.getOrCreateBottomEffect()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        absorb.onAbsorb(-MathUtils.roundToInt(OffsetKt.getY(deltaRemaining)))
      } else if (absorb.isFinished) {
        absorb.onAbsorb(-MathUtils.roundToInt(OffsetKt.getY(deltaRemaining)))
      }
    }
    releaseEffects()
  }

  /**
   * Returns the stored packed position as a fraction of the size on each axis: position (50, 25)
   * in a 200x100 size gives (0.25, 0.25).
   */
  fun computeVelocity(): Long {
    var vel = velocity
    // An unspecified position falls back to the center of the container
    if (vel and 0x7fff_ffff_7fff_ffffL == 9205357640488583168L) {
      vel = IntSizeKt.center(size)
    }
    val x = Float.fromBits((vel shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
    val y = Float.fromBits((vel and 0xFFFFFFFF).toInt()) / Float.fromBits((size and 0xFFFFFFFF).toInt())
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFF)
  }

  /**
   * enabled is a fixed true, so every call writes the state.
   */
  fun resetState() {
    if (enabled) {
      invalidateState.value = Unit
    }
  }

  /**
   * Below API 31 getDistanceCompat always returns 0, so this always returns false there.
   */
  fun hasActiveEffects(): Boolean {
    val edgeEffects = edgeEffects
    return (edgeEffects.topEffect?.getDistanceCompat() ?: 0f) != 0f ||
      (edgeEffects.bottomEffect?.getDistanceCompat() ?: 0f) != 0f ||
      (edgeEffects.leftEffect?.getDistanceCompat() ?: 0f) != 0f ||
      (edgeEffects.rightEffect?.getDistanceCompat() ?: 0f) != 0f
  }

  /**
   * Pulls the bottom effect by the negated y delta as a fraction of height, with displacement 1
   * minus the x fraction from computeVelocity.
   */
  fun consumeTopDelta(delta: Long): Float {
    val velocityX = Float.fromBits((computeVelocity() shr 32).toInt())
    val deltaX = Float.fromBits((delta and 0xFFFFFFFF).toInt()) /
      Float.fromBits((size and 0xFFFFFFFF).toInt())
    val effect = edgeEffects.getOrCreateBottomEffect()
    val consumed = effect.pullCompat(-deltaX, 1 - velocityX)
    // With no distance left after the pull, the consumed fraction is converted back to pixels;
    // otherwise the whole y delta is returned. Below API 31 both give the full delta: height 100
    // and y 20 pull -0.2, get -0.2 back, and return 100 * 0.2 = 20.
    return if (effect.getDistanceCompat() == 0f) {
      Float.fromBits((size and 0xFFFFFFFF).toInt()) * -consumed
    } else {
      Float.fromBits((delta and 0xFFFFFFFF).toInt())
    }
  }

  /**
   * Pulls the left effect by the x delta over width, with displacement 1 minus the y fraction;
   * returns width times consumed, or the full x delta while distance remains.
   */
  fun consumeBottomDelta(delta: Long): Float {
    val velocityX = Float.fromBits((computeVelocity() and 0x00000000FFFFFFFFL).toInt())
    val deltaX = Float.fromBits((delta shr 32).toInt()) /
      Float.fromBits((size shr 32).toInt())
    val effect = edgeEffects.getOrCreateLeftEffect()
    val consumed = effect.pullCompat(deltaX, 1 - velocityX)
    return if (effect.getDistanceCompat() == 0f) {
      Float.fromBits((size shr 32).toInt()) * consumed
    } else {
      Float.fromBits((delta shr 32).toInt())
    }
  }

  /**
   * Pulls the right effect by the negated x fraction, with the y fraction as displacement; the
   * result is negated back to the delta's sign.
   */
  fun consumeStartDelta(delta: Long): Float {
    val velocityY = Float.fromBits((computeVelocity() and 0x00000000FFFFFFFFL).toInt())
    val deltaY = Float.fromBits((delta shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
    val effect = edgeEffects.getOrCreateRightEffect()
    val consumed = effect.pullCompat(-deltaY, velocityY)
    return if (effect.getDistanceCompat() == 0f) {
      Float.fromBits((size shr 32).toInt()) * -consumed
    } else {
      Float.fromBits((delta shr 32).toInt())
    }
  }

  /**
   * Pulls the top effect by the y fraction, with the x fraction as displacement; returns height
   * times consumed, or the full y delta.
   */
  fun consumeEndDelta(delta: Long): Float {
    val velocityY = Float.fromBits((computeVelocity() shr 32).toInt())
    val deltaY = Float.fromBits((delta and 0xFFFFFFFF).toInt()) /
      Float.fromBits((size and 0xFFFFFFFF).toInt())
    val effect = edgeEffects.getOrCreateTopEffect()
    val consumed = effect.pullCompat(deltaY, velocityY)
    return if (effect.getDistanceCompat() == 0f) {
      Float.fromBits((size and 0xFFFFFFFF).toInt()) * consumed
    } else {
      Float.fromBits((delta and 0xFFFFFFFF).toInt())
    }
  }

  fun setSize(newSize: Long) {
    val isZerosizedBefore = SizeUtils.sizeEquals(size, 0L)
    val sizeUnchanged = SizeUtils.sizeEquals(newSize, size)
    size = newSize
    if (!sizeUnchanged) {
      // The effects take integer sizes, so each float half is rounded before packing.
      val sanitizedWidth = MathUtils.roundToInt(Float.fromBits((newSize shr 32).toInt()))
      val sanitizedHeight = MathUtils.roundToInt(Float.fromBits((newSize and 0xFFFFFFFF).toInt()))
      val sanitizedSize = (sanitizedWidth.toLong() shl 32) or (sanitizedHeight.toLong() and 0xFFFFFFFF)
      val edgeEffects = edgeEffects
      edgeEffects.size = sanitizedSize
      edgeEffects.topEffect?.setSize((sanitizedSize shr 32).toInt(), (sanitizedSize and 0xFFFFFFFF).toInt())
      edgeEffects.bottomEffect?.setSize((sanitizedSize shr 32).toInt(), (sanitizedSize and 0xFFFFFFFF).toInt())
      // Side effects get (height, width) because their length runs along the container's height.
      edgeEffects.leftEffect?.setSize((sanitizedSize and 0xFFFFFFFF).toInt(), (sanitizedSize shr 32).toInt())
      edgeEffects.rightEffect?.setSize((sanitizedSize and 0xFFFFFFFF).toInt(), (sanitizedSize shr 32).toInt())
      edgeEffects.topNegationEffect?.setSize((sanitizedSize shr 32).toInt(), (sanitizedSize and 0xFFFFFFFF).toInt())
      edgeEffects.bottomNegationEffect?.setSize((sanitizedSize shr 32).toInt(), (sanitizedSize and 0xFFFFFFFF).toInt())
      edgeEffects.leftNegationEffect?.setSize((sanitizedSize and 0xFFFFFFFF).toInt(), (sanitizedSize shr 32).toInt())
      edgeEffects.rightNegationEffect?.setSize((sanitizedSize and 0xFFFFFFFF).toInt(), (sanitizedSize shr 32).toInt())
    }
    // There is no release on the first sizing from zero or when the size is unchanged.
    if (!isZerosizedBefore && !sizeUnchanged) {
      releaseEffects()
    }
  }
}

// The pull distance is only reported from API 31 on; older versions count as zero
private fun EdgeEffect.getDistanceCompat(): Float =
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectApi31.getDistance(this) else 0f

/**
 * From API 31 the platform returns the distance actually consumed; before that onPull is called
 * and the whole delta is reported as consumed.
 */
private fun EdgeEffect.pullCompat(deltaDistance: Float, displacement: Float): Float {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    return EdgeEffectApi31.onPullDistance(this, deltaDistance, displacement)
  }
  onPull(deltaDistance, displacement)
  return deltaDistance
}
