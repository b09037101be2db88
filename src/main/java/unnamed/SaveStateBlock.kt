/*
 * Suspends until the shared content-ready state turns true, then clears the splash flag.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Lets MainActivity's splash go (keepSplash false) once the content is ready.
 */
class SaveStateBlock(
    private val keepSplash: Ref.BooleanRef,
    private val contentReady: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current value first, so this returns at once if the content is
        // already ready; false values are passed over.
        snapshotFlow { contentReady.value }.first { it }
        keepSplash.element = false
    }
}
