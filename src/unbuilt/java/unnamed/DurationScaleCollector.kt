/*
 * Collects the flow into a pm built for owner, then calls bz9.q once collection returns.
 */
package unnamed

class DurationScaleCollector(
    val durationScaleStateFlow: r48,
    val owner: p95
) : suspend (qn1) -> Unit {

    public override suspend fun invoke(scope: qn1) {
        durationScaleStateFlow.collect(pm(owner, 3.toByte()))
        bz9.q()
    }
}
