package unnamed

private class SuspendCollectJob(private val holder: CollectHolder) {

    suspend fun invoke() {
        // All work is delegated to the holder's refresh controller.
        holder.refreshController.refresh()
    }
}
