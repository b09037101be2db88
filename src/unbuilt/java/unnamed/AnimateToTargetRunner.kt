/*
 * Moves an animatable value toward a target. Nothing happens when the value already equals the
 * target, and the value is set directly when disabled. Otherwise pf2.a is called with an extra
 * argument picked by comparing the current value to zero.
 */
package unnamed

class AnimateToTargetRunner(
    internal val animatable: cr,
    internal val target: Float,
    internal val enabled: Boolean,
    internal val parent: mo0,
    internal val interaction: h14,
) : suspend (qn1) -> Unit {
    override suspend fun invoke(scope: qn1) {
        if (o82.b((animatable.e.value as o82).a, target)) {
            return
        }
        if (!enabled) {
            animatable.f(o82(target))
        } else {
            val current = (animatable.e.value as o82).a
            var from: h14? = null
            // The reference read here is always null.
            val elevation: Any? = null
            elevation?.javaClass
            // All three checks test the same condition, so from is kg6(0L) when current equals
            // zero and null otherwise.
            if (o82.b(current, 0.0f)) {
                from = kg6(0L)
            } else {
                elevation?.javaClass
                if (o82.b(current, 0.0f)) {
                    from = zl3()
                } else {
                    elevation?.javaClass
                    if (o82.b(current, 0.0f)) {
                        from = e13()
                    }
                }
            }
            pf2.a(animatable, target, from, interaction)
        }
    }
}
