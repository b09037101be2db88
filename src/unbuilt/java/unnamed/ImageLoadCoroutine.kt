/*
 * Invoking passes the captured request data to the loader's executeRequest and returns its result.
 * The fetch result, components and options are read from their references only at that moment, so
 * values assigned to them before the call are seen.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ImageLoadCoroutine(private val loader: RealImageLoader, private val fetchResult: Ref.ObjectRef<FetchResult?>, private val components: Ref.ObjectRef<Components?>, private val request: ImageRequestData, private val mappedData: Any, private val options: Ref.ObjectRef<ImageRequest?>, private val eventListener: EventListener) {
    suspend operator fun invoke(scope: CoroutineScope): Any = loader.executeRequest(fetchResult = fetchResult.element, components = components.element, request = request, mappedData = mappedData, options = options.element, eventListener = eventListener)
}
