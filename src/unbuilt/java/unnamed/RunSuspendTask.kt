/*
 * Adapts a SuspendTask to a suspend function of a scope by calling its run; the scope is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class RunSuspendTask(private val task: SuspendTask) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        task.run()
    }
}
