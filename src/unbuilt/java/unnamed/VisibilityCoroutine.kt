package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Marks the holder visible; nothing here sets it back to false.
 */
internal class VisibilityCoroutine(private val isVisible: ValueHolder<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        isVisible.setValue(true)
    }
}
