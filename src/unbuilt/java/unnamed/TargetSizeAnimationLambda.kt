package unnamed

/**
 * Passes animation.a, a d14 built from targetSize and owner.p to cr.a, then checks whether the
 * result's b is Finished.
 */
internal suspend fun qn1.targetSizeAnimationLambda(animation: ex7, targetSize: Long, owner: hx7) {
    val animatable = animation.a
    val target = d14(targetSize)
    val spec = owner.p
    val result = cr.a(animatable, target, spec, null, 12)
    if ((result as zt).b == tt.Finished) {
        owner.javaClass
    }
}
