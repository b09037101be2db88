/*
 * Loads results for key through the API service and publishes them to state: on success each item
 * becomes a RemoteItem inside LoadedItems, and on failure its error is wrapped in ErrorState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class RemoteListLoader(
    val key: String,
    val api: RemoteApi,
    val state: MutableStateFlow<Any?>,
) {

    suspend operator fun CoroutineScope.invoke() {
        val response = api.service.load(key)
        if (response is SearchSuccess) {
            val items = response.data.map {
                // The numeric id is turned into text with toString.
                RemoteItem(
                    title = it.title,
                    pictureUrl = it.pictureUrl,
                    imageUrl = it.imageUrl,
                    id = it.id.toString()
                )
            }
            state.value = LoadedItems(items)

        }
        // A response that is neither a success nor a failure leaves state unchanged.
        if (response is SearchFailure) {
            state.value = ErrorState(response.error)
        }
    }
}
