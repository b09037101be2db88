/*
 * Syncs topics, through the repository's guarded path when items exist, else by a plain fetch, and
 * posts the result.
 */
package unnamed

class TopicSyncTask(val repository: SyncRepository, list: List<*>) : MutexGuardedTask() {
    var items: List<*>? = ListUtils.copyOf(list)

    override suspend fun run() {
        // Null or empty items take the fetch(false) branch.
        val result: SyncResult = if (!items.isNullOrEmpty()) {
            repository.guard().runGuarded(MutexCollectLambda(repository, this)) as SyncResult
        } else {
            repository.fetch(false) as SyncResult
        }
        repository.results.post(result)
    }
}
