/*
 * Wraps the incoming scope and thisWith in an ng5, so forEachDelta receives that wrapper instead
 * of the raw scope.
 */
package unnamed

class ForEachDeltaScope(
    val forEachDelta: suspend (ng5) -> Unit,
    val thisWith: ef7
) : suspend (hl5) -> Unit {

    public override suspend fun invoke(scope: hl5) {
        val deltaScope = ng5(
            scope,
            thisWith,
            19.toByte()
        )
        forEachDelta.invoke(deltaScope)
    }
}
