/*
 * Holds shared default interpolator, sampler and ticker instances, plus two helpers. One builds a
 * DefaultWrapper. The other runs a scroll animation at default mutate priority and converts the
 * float left in a FloatRef into a ScrollOffset.
 */
package unnamed

import kotlin.jvm.internal.Ref

val interpolator = DefaultInterpolator()
val sampler = DefaultSampler((0x01).toByte())
val ticker = DefaultTicker((0x01).toByte())

fun createWrapper(
    target: WrappedTarget,
    lifecycle: LifecycleSource,
    wantsModel: Boolean,
    treeEnabled: Boolean,
): Wrapper {
    return DefaultWrapper(target, lifecycle, wantsModel, treeEnabled)
}

suspend fun sampleDuration(node: ScrollableNode, offset: Long): ScrollOffset {
    val resultRef = Ref.FloatRef()
    node.runWithMutatePriority(Priority.Default, SemanticsScrollAnimation(node, offset, resultRef, null))
    return ScrollOffset(node.toOffset(resultRef.element))
}
