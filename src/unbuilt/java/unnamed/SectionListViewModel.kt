/*
 * Builds the rows for a category page and publishes them through uiState. When the view model is
 * created, it fetches section DTOs and picks title texts from the category id and the selected sub
 * category. It then collects the page blocks whose path matches the page kind. Blocks at position
 * 0 come first, then each title, followed by the DTO whose position equals the title's index and
 * the blocks whose position is that index plus one.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdavel.news.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class SectionListViewModel(
    private val params: SubCategory,
    private val contentSource: ContentSource,
    private val repository: SectionRepository,
    private val sectionsStore: SectionsStore
) : ViewModel() {
    /**
     * holds the subCategory that loadSections reads, as well as the items, sections and error it
     * writes
     */
    private val _uiState = MutableStateFlow(UiState())

    val uiState = _uiState.asStateFlow()

    private val _isLoading: MutableState<Boolean?> = mutableStateOf(true)

    companion object {
        // each item becomes one article row, and the first and second parts of extra become the
        // optional text block and section link, each of them null when its part is null
        fun toArticleModel(item: SectionItem): ArticleItem {
            return ArticleItem(
                ArticleModel(
                    id = item.article.id,
                    position = item.position,
                    name = item.article.name,
                    url = item.article.url,
                    flag = item.article.flag,
                    ratings = item.article.rating,
                    extra = item.article.extra.first?.let {
                        BlockTextPair(
                            name = it.name,
                            text = it.text,
                        )
                    },
                    section = item.article.extra.second?.let {
                        SectionInfo(
                            it.id,
                            it.title,
                            it.url,
                        )
                    }
                )
            )
        }
    }

    init {
        viewModelScope.launch {
            loadSections()
        }
    }

    suspend fun loadSections() {
        val categoryId = params.id
        val categoryName = params.name
        // an empty string stands for no selected sub category, and every check below tests isEmpty
        // on it
        val subCategoryId = _uiState.value.subCategory?.id.orEmpty()
        val currentSubCategoryName = _uiState.value.subCategory?.name.orEmpty()

        val response = repository.fetchSections(
            id = params.id,
            tag = _uiState.value.subCategory?.id.orEmpty(),
            filter = FilterType.SECTIONS,
        )
        // a failed fetch yields no DTOs, so the titles and blocks are still built
        val sectionDtoList = response.getOrNull() ?: emptyList()
        // for example, id 999, or 997 with no sub category, gives the plain latest topic title,
        // while 997 with a sub category formats the sub category name
        val latestTopic = when {
            categoryId == "999" || (categoryId == "997" && subCategoryId.isEmpty()) -> TitleText(R.string.news_title_latest_topic)
            categoryId == "997" -> TitleText(R.string.news_title_topic_format, listOf(currentSubCategoryName))
            else -> TitleText(R.string.news_title_topic_format, listOf(categoryName))
        }
        val hotNews = when {
            categoryId == "999" || (categoryId == "998" && subCategoryId.isEmpty()) -> TitleText(R.string.news_title_hot_news_top10)
            subCategoryId.isEmpty() -> TitleText(R.string.news_title_hot_news_category_format, listOf(categoryName))
            else -> TitleText(R.string.news_title_hot_news_category_format, listOf(currentSubCategoryName))
        }
        val realTimeNews = when {
            categoryId == "999" || (categoryId == "998" && subCategoryId.isEmpty()) -> TitleText(R.string.news_title_realtime)
            categoryId == "998" -> TitleText(R.string.news_title_realtime_sub_format, listOf(currentSubCategoryName))
            else -> TitleText(
                R.string.news_title_realtime_category_format,
                listOf(if (subCategoryId.isEmpty()) categoryName else currentSubCategoryName)
            )
        }
        // the index of each title in this list is the slot used when the rows are interleaved
        // below
        val titles: List<SectionListItem> = when (categoryId) {
            "997" -> listOf(TopicTitleItem(latestTopic))
            "998" -> listOf(RealtimeTitleItem(realTimeNews))
            "999" -> listOf(
                LeadItem,
                HomeUpperItem,
                HomeMiddleItem,
                HotNewsTitleItem(hotNews),
                SecondaryTitleItem(TitleText(R.string.news_title_popularity_rank)),
                RealtimeTitleItem(realTimeNews),
                HomeLowerItem,
                TopicTitleItem(latestTopic)
            )
            else -> if (subCategoryId.isEmpty()) {
                listOf(
                    LeadItem,
                    HotNewsTitleItem(hotNews),
                    SecondaryTitleItem(TitleText(R.string.news_title_life_info)),
                    RealtimeTitleItem(realTimeNews),
                    TopicTitleItem(latestTopic)
                )
            } else {
                listOf(HotNewsTitleItem(hotNews), RealtimeTitleItem(realTimeNews))
            }
        }
        // topic and realtime pages of a sub category have no configured sections
        val homepage = when (categoryId) {
            "997" -> if (subCategoryId.isNotEmpty()) null else "topic"
            "998" -> if (subCategoryId.isNotEmpty()) null else "realtime"
            "999" -> "home"
            else -> if (subCategoryId.isNotEmpty()) "sub_category" else "category"
        }
        // a null homepage means the page has no configured sections
        val sections = if (homepage == null) {
            emptyList()
        } else {
            val path = "pages/${homepage}/sections"
            val validSections = mutableListOf<SectionItem>()
            // a block is kept when its path equals the page path and either no path filter is
            // contained in that path, or it has no tags, or its tags include the slug trimmed and
            // lowercased with Locale.ROOT, so the slug " Sports " matches the tag "sports"
            sectionsStore.config.current().pages.forEach { pageDomain ->
                pageDomain.blocks.forEach { block ->
                    if (block.path == path &&
                        (!PagesConfig.pathFilters.any { block.path.contains(it) } ||
                            block.tags.isEmpty() ||
                            block.tags.contains(params.slug.trim().lowercase(Locale.ROOT)))
                    ) {
                        validSections.add(SectionItem(block.position, pageDomain))
                    }
                }
            }
            // sortedWith is stable, so blocks with the same position keep their config order
            validSections.sortedWith(compareBy { it.position })
        }
        val data = mutableListOf<SectionListItem>()
        sections.filter { it.position == 0 }.forEach { data.add(toArticleModel(it)) }
        // for example, id 998 with a sub category gives one title, so the rows are the blocks at
        // position 0, the realtime title, the DTO at position 0 and the blocks at position 1;
        // blocks placed beyond titles.size are never added
        titles.forEachIndexed { index, entity ->
            data.add(entity)
            // only the first DTO with a matching position is added
            sectionDtoList.firstOrNull { it.position == index }?.let { data.add(SectionDtoItem(it)) }
            sections.filter { it.position == index + 1 }.forEach { data.add(toArticleModel(it)) }
        }
        // sections is replaced with the fetched list and the error is cleared on every load,
        // including one whose fetch failed
        _uiState.update { it.copy(items = data, sections = sectionDtoList, error = null) }
    }
}
