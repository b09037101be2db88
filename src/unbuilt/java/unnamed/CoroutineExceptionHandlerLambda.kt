/*
 * Runs d() on the receiver, and on any Throwable asks the handler what to do, passing an fo3 built
 * from the receiver's a field.
 */
package unnamed

internal suspend fun l96.coroutineExceptionHandlerLambda(subject: Any?, handler: suspend (Any?, Throwable?) -> Throwable?) {
    try {
        this.d()
    } catch (e: Throwable) {
        val request = this.a as eq3
        go3.a
        val result = handler(fo3(request), e)
        // A non-null result is rethrown in place of the original error, while a null result
        // swallows the error.
        if (result != null) {
            throw result
        }
    }
}
