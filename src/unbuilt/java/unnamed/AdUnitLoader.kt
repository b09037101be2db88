/*
 * Loads ads through actions that run only once the ads SDK reports ready, and turns cached ad unit
 * configurations into sorted slot requests for a page. Each load method hands an action to
 * runWithGmaInit, which suspends until that action resumes the continuation, and passes the loader
 * itself to the action as its sink. fetchAds builds a section/page/suffix path from the page
 * identifiers, keeps the units whose path matches it, and maps each one into an AdSlotRequest. The
 * companion helpers build that path and map config enums and load errors onto the loader's own
 * types.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class AdUnitLoader(
    val configSource: AdConfigProvider,
    val cacheStore: CacheProvider,
) : AdRequestPort, AdRequestSink {

    // Fails right away when the ads SDK is not ready, otherwise suspends until the block resumes the continuation.
    suspend fun runWithGmaInit(block: (CancellableContinuation<AdResult>) -> Unit): AdResult {
        // When readiness is false the block is never called, so no continuation is created.
        if (!GmaSdkState.readiness.awaitReady()) {
            return SearchFailure(
                Results.error(Exception("Ads disabled: GMA SDK not initialized"))
            )
        }
        // The caller stays suspended until the block resumes the continuation, and cancelling the
        // caller cancels this wait.
        return suspendCancellableCoroutine { cont -> block(cont) }
    }


    // ---- Loading ----

    override suspend fun loadSingle(adUnitPath: String): AdResult? {
        // The loader passes itself here because it implements AdRequestSink as well as
        // AdRequestPort.
        return runWithGmaInit(SingleLoadAction(adUnitPath, this, 1))
    }

    override suspend fun loadAll(newsId: String, requests: List<AdSlotRequest>): AdResult? {
        return runWithGmaInit(LoadAllAction(newsId, this, requests))
    }

    override suspend fun loadAllReversed(newsId: String, requests: List<AdSlotRequest>): AdResult? {
        return runWithGmaInit(LoadAllAction(requests, newsId, this))
    }

    // ---- Fetch ad units ----

    override suspend fun fetchAds(
        categoryId: String,
        subCategoryId: String,
        articleId: String,
        topicId: String,
        type: AdPlacementType,
    ): AdResult {
        return try {
            // A failed cast here throws, and the catch below turns it into a SearchFailure.
            val featureResult = (cacheStore as AdUnitConfigFeature).buildAdUnitConfigs()
            // Disabled ads give an empty success, not a failure.
            if (featureResult.flags.disabled) return SearchSuccess(EmptySessionState)

            val useSecondary = featureResult.flags.useSecondary
            val path = buildPath(categoryId, subCategoryId, articleId, topicId, type.value)
            // For example, category "5", an empty sub-category, article "a1" and an empty topic
            // give "5||a1||" followed by the type value.
            val requestId =
                "$categoryId|$subCategoryId|$articleId|$topicId|${type.value}"
            // All requests from one call share this timestamp.
            val now = System.currentTimeMillis()

            val allRequests = kotlin.collections.ArrayList<AdSlotRequest>()
            for (config in featureResult.adUnitConfigs) {
                config.units
                    .filter { TextMatcher.matches(path, it.path, false) }
                    .mapTo(kotlin.collections.ArrayList()) { unit ->
                        val primaryFmt = toAdFormat(config.primaryFormat)
                        val secondaryFmt = toAdFormat(config.secondaryFormat)
                        // A unit at position 1 gets modPos 0, and a unit with no position gets -1.
                        val modPos = (unit.position ?: 0) - 1
                        val label = config.label ?: ""
                        // A size may be given by name or by its dimensions, so "300x250" maps to
                        // MEDIUM_RECTANGLE, and any unknown string falls back to BANNER.
                        val sizes = config.sizes.map { size ->
                            when (size) {
                                "LARGE_BANNER", "320x100" -> AdSizeType.LARGE_BANNER
                                "MEDIUM_RECTANGLE", "300x250" -> AdSizeType.MEDIUM_RECTANGLE
                                else -> AdSizeType.BANNER
                            }
                        }
                        // When the flag is set, the secondary id is the same config id.
                        val secondaryId = if (useSecondary) config.id else null
                        // The two interstitial ids take their size override from configSource's
                        // current values instead of from the unit, and a failed cast is caught
                        // below.
                        val adUnitSizeOverride = when (config.id) {
                            "news_and_allpage_interstitial" -> (configSource as DefaultAdConfigProvider).current().primary
                            "news_and_allpage_interstitial2" -> (configSource as DefaultAdConfigProvider).current().secondary
                            else -> unit.sizeOverride
                        }
                        // The request id adds the raw unit position, which prints as "null" when
                        // it is absent, and the label.
                        AdSlotRequest(
                            primaryFormat = primaryFmt,
                            secondaryFormat = secondaryFmt,
                            modPos = modPos,
                            label = label,
                            sizes = sizes,
                            secondaryAdUnitId = secondaryId,
                            adUnitId = config.id,
                            adUnitSizeOverride = adUnitSizeOverride,
                            requestId = "$requestId|${unit.position}|${config.label ?: ""}",
                            requestTimestamp = now,
                        )
                    }.also { allRequests.addAll(it) }
            }

            val sorted = allRequests.sortedWith(AdRequestComparator(5))
            SearchSuccess(sorted)
        } catch (e: Exception) {
            SearchFailure(Results.error(e))
        }
    }

    companion object {

        /**
         * For example, OPEN_APP gives global/open/popup, and category "999" with no article or
         * topic and a type not handled below gives pages/home/none.
         */
        fun buildPath(
            categoryId: String,
            subCategoryId: String,
            articleId: String,
            topicId: String,
            type: String,
        ): String {
            val section = if (type == AdPlacementType.OPEN_APP.value) "global" else "pages"
            val pageType = when {
                type == AdPlacementType.OPEN_APP.value -> "open"
                // An article id outranks a topic id, and INTERSTITIAL always counts as an article
                // page.
                articleId.isNotEmpty() || type == AdPlacementType.INTERSTITIAL.value -> "article"
                topicId.isNotEmpty() -> "topic_detail"
                else -> when (categoryId) {
                    "997" -> "topic"
                    "998" -> "realtime"
                    "999" -> "home"
                    else -> if (subCategoryId.isNotEmpty()) "sub_category" else "category"
                }
            }
            val suffix = when {
                type == AdPlacementType.OPEN_APP.value ||
                        type == AdPlacementType.INTERSTITIAL.value -> "popup"

                type == AdPlacementType.SECTIONS.value -> "sections"
                type == AdPlacementType.REALTIME.value -> "realtime_list"
                type == AdPlacementType.TOPIC.value -> "topic_list"
                // NEWS_FEED gets a list suffix only on topic pages; otherwise it falls to "none".
                type == AdPlacementType.NEWS_FEED.value && topicId.isNotEmpty() -> "topic_detail_list"
                else -> "none"
            }
            return TextConcat.join(section, "/", pageType, "/", suffix)
        }

        /**
         * Null and unlisted types default to NATIVE_CARD.
         */
        fun toAdFormat(type: NativeAdType?): AdUnitFormat = when (type) {
            NativeAdType.CARD -> AdUnitFormat.NATIVE_CARD
            NativeAdType.BANNER -> AdUnitFormat.NATIVE_BANNER
            NativeAdType.GAM_360_BANNER -> AdUnitFormat.GAM360
            NativeAdType.INTERSTITIAL -> AdUnitFormat.INTERSTITIAL
            NativeAdType.APP_OPEN -> AdUnitFormat.APP_OPEN
            else -> AdUnitFormat.NATIVE_CARD
        }

        /**
         * Sizes not matched here are reported through ErrorReporter and give null.
         */
        fun toAdSize(size: AdSizeType): AdSizeSpec? = when (size) {
            AdSizeType.BANNER -> AdSizeSpec.BANNER
            AdSizeType.LARGE_BANNER -> AdSizeSpec.LARGE_BANNER
            AdSizeType.MEDIUM_RECTANGLE -> AdSizeSpec.MEDIUM_RECTANGLE
            else -> null.also { ErrorReporter.report() }
        }

        /**
         * The message reads "[code] - message".
         */
        fun toFailure(error: LoadError): SearchFailure = SearchFailure(
            Results.error(Exception("[${error.code.value}] - ${error.message}"))
        )
    }
}
