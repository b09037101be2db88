/*
 * Wraps the item in a SessionItemWrapper and emits it through the owner's current callback; with
 * no callback set it returns without emitting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SessionFlowCollector(
    private val owner: SessionController,
    private val item: SessionItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val callback = owner.currentCallback ?: return
        callback.emit(SessionItemWrapper(item))
    }
}
