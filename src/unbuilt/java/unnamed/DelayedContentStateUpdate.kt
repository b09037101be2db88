/*
 * Waits 400 ms, then records the key as showing content with no error in the view model's two
 * caches.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

public class DelayedContentStateUpdate(private val viewModel: TaboolaViewModel, private val key: String,
  private val onAdReceiveSuccess: Function0<Unit>?) {

  public suspend fun invoke() {
    delay(400.milliseconds)
    viewModel.impressionCache.put(key = key, value = ContentState.Content)
    viewModel.errorCache.put(key = key, value = false)
    // Called only after both cache writes; a null callback is simply skipped.
    onAdReceiveSuccess?.invoke()
  }
}
