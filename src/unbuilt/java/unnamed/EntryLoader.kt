/*
 * Fetches a category's entries and maps each payload item to TopicNews, turning null ids into 0
 * and null strings into empty ones. Errors come back as Failure instead of being thrown.
 */
package unnamed

import java.util.concurrent.CancellationException

class EntryLoader(
    private val repository: EntryRepository,
) {
    suspend operator fun invoke(categoryName: String): Try<List<TopicNews>> = try {
        Success(
            repository.fetch(categoryName).payload.map { json ->
                TopicNews(
                    id = json.id ?: 0,
                    articleId = json.articleId ?: 0,
                    title = json.title.orEmpty(),
                    featuredImageUrl = json.featuredImageUrl.orEmpty(),
                    articleUrl = json.articleUrl.orEmpty(),
                    categoryName = json.categoryName.orEmpty(),
                    firstParagraph = json.firstParagraph.orEmpty(),
                    youtubeId = json.youtubeId.orEmpty(),
                )
            }
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops rather than reporting a
        // Failure.
        throw e
    } catch (e: Exception) {
        Failure(e.toFailure())
    }
}
