/*
 * Asks the platform TextClassifier to adjust a selection, packs the returned bounds into one Long
 * range, and records a classification for it. On Android S and later, a classification returned
 * with the suggestion is stored in the owner's state under classificationMutex. Otherwise
 * owner.classify is given the range and the classifier.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

/**
 * Suggests a selection for [text] around the caret range [selection] via
 * [TextClassifier.suggestSelection], then classifies the suggested range.
 */
class SuggestSelectionJob(
    private val text: CharSequence,
    private val selection: Long,
    private val owner: TextClassificationHelper,
) {
    suspend fun suggest(classifier: TextClassifier): SelectionRange {
        // Build the suggestion request from the current caret/selection range.
        val request = TextSelection.Request.Builder(
            text,
            SelectionRange.startOf(selection),
            SelectionRange.endOf(selection),
        ).setDefaultLocales(owner.defaultLocales()).apply {
            // setIncludeTextClassification exists only from API level S, so older devices build
            // the request without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setIncludeTextClassification(true)
            }
        }.build()

        val textSelection = classifier.suggestSelection(request)
        val selectionRange = SelectionRanges.pack(
            textSelection.selectionStartIndex,
            textSelection.selectionEndIndex
        )
        // Even on S the classification can be null, and then the fallback path runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            textSelection.textClassification != null
        ) {
            owner.buildClassification(
                text,
                selectionRange,
                textSelection.textClassification!!
            ).let {
                // The lock serializes this write with any other code that holds
                // classificationMutex.
                owner.classificationMutex.withLock {
                    owner.classificationState.value = it
                }
            }
        } else {
            owner.classify(
                text,
                selectionRange,
                classifier
            )
        }
        // The suggested bounds are returned, and they may differ from the input selection.
        return SelectionRange(selectionRange)
    }

}
