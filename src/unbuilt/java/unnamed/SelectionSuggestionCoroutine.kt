/*
 * Classifies the selection within text by passing it and the given TextClassifier to
 * classifySelection.
 */
package unnamed

import android.view.textclassifier.TextClassifier

internal suspend fun SelectionClassifier.selectionSuggestion(classifier: TextClassifier, text: CharSequence, selection: Long) {
    classifySelection(text, selection, classifier)
}
