/*
 * Runs the request through the owner's interceptor chain from index 0, passing size, listener and
 * whether a cached placeholder exists, and returns proceed()'s result.
 */
package unnamed

private class PlaceholderLoader(
    private val request: ImageLoadRequest,
    private val owner: ImageLoaderCore,
    private val size: TargetSize,
    private val eventListener: LoadEventListener,
    private val cachedPlaceholder: CachedImage?,
) {
    suspend fun run() =
        InterceptorChainImpl(
            request,
            owner.components.interceptors,
            0,
            request,
            size,
            eventListener,
            cachedPlaceholder != null,
        ).proceed()
}
