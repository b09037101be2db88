package unnamed

import java.util.concurrent.CancellationException

/**
 * Calls [delegate] and wraps the result into [SuccessResult], or any non-cancellation
 * exception into [FailureResult]. [CancellationException] is rethrown.
 */
class SafeSuspendCall(
    val delegate: DataSource,
) {
    suspend fun callSafely(): Any =
        try {
            SuccessResult(delegate.load().toDomain())
        } catch (cause: Exception) {
            when (cause) {
                is CancellationException -> throw cause
                else -> FailureResult(errorOf(cause))
            }
        }
}
