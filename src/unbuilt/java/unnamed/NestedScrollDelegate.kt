/*
 * Forwards fling calls to optional nested fling connections and supplies a coroutine scope on
 * request. preFling asks the primary connection's ancestor when one exists and the parent
 * connection otherwise. postFling asks only the primary's ancestor. A missing connection yields a
 * zero packed vector instead of an error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollDelegate {
    var primaryConnection: FlingConnection? = null
    var parentConnection: FlingConnection? = null

    var scope: CoroutineScope? = null
    /**
     * The default provider reads the scope field at call time, so a scope assigned later is still
     * seen.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Logs an error and returns null when no scope is available.
     */
    fun requireScope(): CoroutineScope? {
        val scope = scopeProvider.invoke()
        return if (scope != null) {
            scope
        } else {
            LogcatLogger.reportError(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )
            null
        }
    }

    // Uses the primary connection's ancestor when it has one, else the parent connection.
    public suspend fun preFling(consumed: Long, available: Long): FlingVector {
        val ancestor = primaryConnection?.ancestor()
        val result = if (ancestor == null) {
            parentConnection?.onFlingResult(consumed, available)?.packedValue ?: 0L
        } else {
            primaryConnection?.ancestor()?.onFlingResult(consumed, available)?.packedValue ?: 0L
        }
        return FlingVector(result)
    }

    public suspend fun postFling(available: Long): FlingVector {
        val result = primaryConnection?.ancestor()?.onFlingStart(available)?.packedValue ?: 0L
        return FlingVector(result)
    }
}
