/*
 * Delegates to the executor with the stored request and 0, returning its result.
 */
package unnamed

public class RequestInvokeAction(
    private val executor: RequestExecutor,
    private val request: RequestSpec,
) {
    public suspend fun run(): Any? = executor.execute(request, 0)
}
