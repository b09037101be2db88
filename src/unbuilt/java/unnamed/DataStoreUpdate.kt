/*
 * Performs one read-transform-write update on a DataStore. It reads the current data with
 * corruption handling, runs the transform in the caller's coroutine context, and writes only when
 * the result differs. Before writing, it checks that the data read was not mutated in place, and
 * errors if it was.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DataStoreUpdate<T>(
    private val dataStore: DataStoreImpl<T>,
    private val callerContext: CoroutineContext,
    private val transform: suspend (T) -> T,
) {
    suspend operator fun invoke(): T {
        val curData = dataStore.readDataOrHandleCorruption(true)
        val newData = withContext(callerContext) { transform(curData.value) }
        // The hash code stored when reading no longer matches if the value was changed in place
        if (curData.value.hashCode() == curData.hashCode) {
            // A transform that returns an equal value causes no write, and the unchanged value is
            // still returned.
            if (curData.value != newData) {
                dataStore.writeData(newData, true)
            }
        } else error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        return newData
    }

}
