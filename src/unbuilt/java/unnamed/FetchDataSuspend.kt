/*
 * Takes only the first value emitted by the repository's data store and converts it with toItems;
 * an empty flow or a null value gives an empty list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class FetchDataSuspend(
    private val repository: StoredDataRepository,
) : suspend (CoroutineScope) -> List<*> {

    override suspend fun invoke(scope: CoroutineScope): List<*> {
        val stored = repository.dataStore.data.firstOrNull()
        return stored?.toItems() ?: emptyList<Nothing>()
    }
}
