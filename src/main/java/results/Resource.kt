package results

/**
 * The outcome of one API call: Success with its data, Error when the server answered with a failure status (code and
 * the body it sent), Failure when no answer came (the connection or the parsing threw).
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val code: Int, val message: String?) : Resource<Nothing>()
    data class Failure(val throwable: Throwable) : Resource<Nothing>()
}
