/*
 * Prepares the owner and saves the current entry's seed under its key when both the entry and the
 * image store exist.
 */
package unnamed

internal class LoadStateCoroutine(private val owner: LoadStateOwner) {
    suspend fun run() {
        owner.prepare()
        val item = owner.currentEntry()
        if (item != null) {
            val (key, value) = item
            val seed = (value as SeedValue).raw
            val imageStore = owner.imageStore
            if (imageStore != null) {
                (imageStore as ImageStoreImpl).save(key, seed)
            }
        }
        // Set even when nothing was saved.
        owner.isDone = true
    }
}
