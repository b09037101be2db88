package unnamed

import kotlin.jvm.internal.Ref.ObjectRef

class CacheInterceptContinuation(
    private val snapshot: ObjectRef<CacheKey?>,
    private val owner: CacheInterceptor,
    private val cacheResponse: ObjectRef<NetworkResponse?>,
    private val networkRequest: NetworkRequest,
) {
    suspend operator fun invoke(response: NetworkResponse): CachedResponse? {
        // The cache is updated before the status check, so error responses also pass through
        // updateCache.
        snapshot.element = owner.updateCache(snapshot.element, cacheResponse.element, response)

        val code = response.code
        // Anything outside 2xx throws, except 304, which still falls through to the snapshot.
        if ((code < 200 || code >= 300) && code != 304)
            throw HttpException(response)

        val snap = snapshot.element
        // With a snapshot, the result is read from the cache entry, not from response.body.
        if (snap != null) {
            cacheResponse.element = owner.readResponse(snap)
            val rt = owner.snapshotSource(snapshot.element!!)
            val s = CacheInterceptor.mimeTypeOf(owner.url, cacheResponse.element?.headers?.contentType())
            return CachedResponse(rt, s, ResponseSource.NETWORK)
        }

        val body = response.body ?: error("body == null")
        val buffer = body.readBuffer()

        // An empty body yields null rather than a CachedResponse.
        return if (buffer.size > 0L) {
            val h = bufferSource(buffer, owner.fileSystem())
            val s = CacheInterceptor.mimeTypeOf(owner.url, response.headers.contentType())
            CachedResponse(h, s, ResponseSource.NETWORK)
        } else {
            null
        }
    }
}
