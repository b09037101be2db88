/*
 * Serves topic lists from a TopicCache, loading it when needed, fetches one topic's details
 * remotely, and records read entries through a DAO. refresh and findByKey call cache.load(false)
 * and unwrap its nullable Try, while updateTopicEntry inserts into the database before rewriting
 * matching cache items. collectTopicKeys passes the stored key|entryId strings to
 * packNewsTopicFilterCoroutine on the main dispatcher.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TopicRepository(
    private val remoteApi: TopicDetailFetcher,
    private val database: TopicDao,
    private val cache: TopicCache,
) {

    suspend fun refresh(): Try<List<CachedTopic>> {
        val result = cache.load(false)
        // Stored keys are collected even when the load failed, before the result is examined.
        collectTopicKeys()
        return when (result) {
            is Success -> Success(cache.state().data.value)
            is Failure -> result
            null -> ErrorReporter.unexpectedResult()
        }
    }

    suspend fun findByKey(key: String): Try<List<CachedTopic>> {
        val cached = cache.byKey()[key]
        if (cached != null) return Success(cached)
        // A non-empty cache without this key means the key has no topics, so only an empty cache
        // triggers a load.
        if (cache.state().data.value.isNotEmpty()) return Success(emptyList())

        return when (val result = cache.load(false)) {
            is Success -> Success(cache.byKey()[key] ?: emptyList())
            is Failure -> result
            null -> ErrorReporter.unexpectedResult()
        }
    }

    suspend fun fetchDetails(id: Int): Try<TopicDetail> = try {
        val r = remoteApi.fetchTopicDetail(id).payload
        Success(
            TopicDetail(
                pages = r.pages,
                currentPage = r.currentPage,
                backUrl = r.backUrl.orEmpty(),
                cardUrl = r.cardUrl.orEmpty(),
                cardId = r.cardId ?: 0,
                cardExpiryDate = r.cardExpiryDate.orEmpty(),
                hcmUserNumber = r.hcmUserNumber ?: 0,
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e.toFailure())
    }

    suspend fun updateTopicEntry(key: String, entryId: Int?): Try<Unit> = try {
        // A null entryId skips the insert, yet cached items whose entryId is also null are still
        // marked.
        if (entryId != null) {
            val entry = TopicEntry(key = key, entryId = entryId, readAt = System.currentTimeMillis())
            database.insert(entry)
        }

        cache.update(
            cache.state().data.value.map {
                if (it.key == key && it.entryId == entryId) {
                    it.markTopicAsRead(false)
                } else {
                    it
                }
            }
        )
        Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e.toFailure())
    }

    suspend fun collectTopicKeys() {
        // Each stored entry becomes a "key|entryId" string
        val topicKeys = buildSet {
            // Only the first emission is read, giving a one-time snapshot, and a repeated
            // key|entryId pair is kept once by the set.
            database.dataTopicEntries().first().forEach { e ->
                add("${e.key}|${e.entryId}")
            }
        }
        withContext(Dispatchers.Main) {
            topicKeys.packNewsTopicFilterCoroutine()
        }
    }
}
