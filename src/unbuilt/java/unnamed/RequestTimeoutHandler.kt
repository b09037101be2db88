/*
 * Waits timeout milliseconds, then passes e34.x a timeout message, an nq3 built from the request,
 * and the job that e34.G takes from the call context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

internal class RequestTimeoutHandler(private val timeout: Long, private val callContext: CoroutineContext,
  private val request: fq3) {

  suspend operator fun invoke() {
    delay(timeout)
    val job = e34.G(callContext)
    e34.x("Request is timed out", nq3(request), job)
  }
}
