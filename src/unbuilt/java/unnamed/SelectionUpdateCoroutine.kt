/*
 * Asks the platform selection behaviors for a suggested range over the text and, when one differs
 * from the current selection, applies it to the selection manager. The suggestion task runs on the
 * behaviors' own context, and its range is mapped back to original offsets before use.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SelectionUpdateCoroutine(private val platformSelectionBehaviors: PlatformSelectionBehaviors, private val text: String, private val transformedSelection: Long, private val selection: TextRange, private val owner: SelectionManager, private val offsetMapping: OffsetMapping) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any other implementation makes this cast throw ClassCastException.
        val behaviors = platformSelectionBehaviors as SelectionBehaviorsImpl
        // No suggestion is looked up for empty text or a collapsed selection.
        val textUpdated: TextRange? = if (text.length == 0 || TextRange.isCollapsed(transformedSelection)) {
            null
        } else {
            val suggestion = SelectionSuggestion(text, transformedSelection, behaviors)
            withContext(behaviors.context) { SuggestionTask(behaviors, suggestion).invoke(this) }
        }
        if (textUpdated != null) {
            val start = offsetMapping.transformedToOriginal(textUpdated.start)
            val end = offsetMapping.transformedToOriginal(textUpdated.end)
            val textUpdatedTransformed = packTextRange(start, end)

            if (!TextRange.isSameRange(textUpdatedTransformed, selection)) {
                val current = owner.state().value.text == text

                // The lookup suspends, so both checks drop a suggestion made for text or a mapping
                // the manager has since replaced.
                if (current && offsetMapping === owner.offsetMapping) {
                    owner.onSelectionChange(SelectionManager.createValue(owner.state().value, textUpdatedTransformed))
                    owner.selection = TextRange(textUpdatedTransformed)
                }
            }
        }
    }
}
