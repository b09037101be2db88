/*
 * Handles a network response for a cache interceptor. It first lets the owner update the cache
 * entry, then rejects non-success codes. The body is served from the refreshed cache snapshot when
 * one exists, otherwise from the response buffer. The snapshot and cached-response cells are
 * shared ObjectRefs, so their new values are visible to the caller.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef

class CacheInterceptContinuation(
    private val snapshot: ObjectRef<CacheKey?>,
    private val owner: CacheInterceptor,
    private val cacheResponse: ObjectRef<NetworkResponse?>,
    private val networkRequest: NetworkRequest,
) {
    suspend operator fun invoke(response: NetworkResponse): CachedResponse? {
        snapshot.element = owner.updateCache(snapshot.element, cacheResponse.element, response)

        val code = response.code
        // Codes 200 to 299 and 304 pass; for example, 404 or 199 throws HttpException.
        if ((code < 200 || code >= 300) && code != 304)
            throw HttpException(response)

        val cacheSnapshot = snapshot.element
        if (cacheSnapshot != null) {
            // The freshly read cached response supplies the content type used for the MIME type
            // below.
            cacheResponse.element = owner.readResponse(cacheSnapshot)
            val source = owner.snapshotSource(snapshot.element!!)
            val mimeType = CacheInterceptor.mimeTypeOf(owner.url, cacheResponse.element?.headers?.contentType())
            return CachedResponse(source, mimeType, ResponseSource.NETWORK)
        }

        val body = response.body ?: error("body == null")
        val buffer = body.readBuffer()

        // Without a snapshot, an empty body yields null rather than an empty source.
        return if (buffer.size > 0L) {
            val source = bufferSource(buffer, owner.fileSystem())
            val mimeType = CacheInterceptor.mimeTypeOf(owner.url, response.headers.contentType())
            CachedResponse(source, mimeType, ResponseSource.NETWORK)
        } else {
            null
        }
    }
}
