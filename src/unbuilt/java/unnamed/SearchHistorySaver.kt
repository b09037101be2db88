/*
 * Moves the query to the front of the stored search history, caps the history at 99 entries,
 * writes it as JSON to preferences and publishes the query strings to the state flow. Encoding and
 * write failures are swallowed, so the flow is updated even when persistence fails.
 */
package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer

/**
 * 검색 쿼리를 히스토리에 저장합니다.
 */
private class SearchHistorySaver(
    private val wrapper: SafeCallWrapper,
    private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(wrapper) {
        val store = coordinator

        // 기존 항목을 복사하고, 중복 제거
        val newHistory =
            store.loadHistory().toMutableList().apply {
                // Matching is by exact query text, so a repeated search moves to the front instead
                // of appearing twice.
                removeAll { it.query == query }
            }
        // For example, 99 stored entries with no match plus this one make 100, and the take step
        // then drops the oldest.
        newHistory.add(0, SearchQuery(query, System.currentTimeMillis()))

        // 최대 99개만 유지
        val trimmedHistory = newHistory.take(99)

        // 저장
        try {
            val serializer = store.json
            val jsonString = serializer.encodeToString(ListSerializer(SearchQuery.serializer()), trimmedHistory)
            store.prefs
                .edit {
                    // The key is fixed, so each save overwrites the whole previous history.
                    putString("search_history_v2", jsonString)
                }
        } catch (e: Exception) {
            // 저장 실패는 무시
        }
        // Flow 업데이트
        store.state.value = trimmedHistory.map { it.query }
    }
}
