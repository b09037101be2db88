/*
 * Selects a subcategory on the view model, reloads its sections and keeps the loading flag on for
 * one extra second afterwards.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

class SubCategorySelector(
    private val viewModel: SectionListViewModel,
    private val subCategory: SubCategory
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // isLoading stays true until loadSections returns plus 1000 ms. If the coroutine is
        // cancelled before then, the final update does not run and the flag stays true.
        with(viewModel) {
            // 1. 즉시 선택 상태 업데이트 및 로딩 활성화
            loadingState.update { it.copy(selectedSubCategory = subCategory, isLoading = true) }

            // 2. 섹션 로딩
            loadSections()

            // 3. 1초 대기
            delay(1000.milliseconds)

            // 4. 로딩 완료
            loadingState.update { it.copy(isLoading = false) }
        }
    }
}
