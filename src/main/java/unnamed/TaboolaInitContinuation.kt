/*
 * Initializes Taboola with publisher info built from a fixed ID string.
 */
package unnamed

import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola

internal class TaboolaInitContinuation {
  suspend fun run() {
    Taboola.init(
      TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_ID")
    )
  }
}
