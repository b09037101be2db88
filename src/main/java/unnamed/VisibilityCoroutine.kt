/*
 * Invoking sets the captured visibility flag to true; the coroutine scope argument is not used.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class VisibilityCoroutine(private val isVisible: MutableState<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        isVisible.value = true
    }
}
