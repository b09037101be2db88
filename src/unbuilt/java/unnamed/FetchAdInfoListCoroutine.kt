/*
 * Delegates to getAdInfoListUseCase with placement fixed to NEWS_FEED and returns its result
 * unchanged.
 */
package unnamed

suspend fun FetchAdInfoListCoroutine(
    getAdInfoListUseCase: GetAdInfoListUseCase,
    topicId: String,
    groupId: String,
    startPosition: String
): Any? {
    return getAdInfoListUseCase.execute(
        groupId = groupId,
        startPosition = startPosition,
        topicId = topicId,
        placement = AdPlacementType.NEWS_FEED
    )
}
