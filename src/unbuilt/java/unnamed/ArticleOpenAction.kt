package unnamed

private class ArticleOpenAction(
    val screenName: String,
    val contentType: String,
    val contentTitle: String,
    val topicId: String,
    val articleParams: Map<String, Any>,
    val blockViewSession: ViewSession?,
    val extraAction: (() -> Unit)?
) {

    suspend fun invoke() {
        ScreenTracker.instance.trackScreen(
            screenName = screenName,
            contentType = contentType,
            contentTitle = contentTitle,
            topicId = topicId,
            parameters = articleParams,
            non_fatal = 2
        )
        if (blockViewSession != null) {
            blockViewSession.pending.clear()
            val offsetProvider = blockViewSession.offsetProvider
            val currentOffset = offsetProvider.offset
            // For example, an offset of 4 becomes 5.
            offsetProvider.offset = 1 + currentOffset
        }
        if (extraAction != null) {
            extraAction.invoke()
        }
    }
}
