/*
 * Cuts the selected text of an editable field: rebuilds the value without the selection, collapses
 * the cursor to the selection start, and copies the removed text to the clipboard if one exists.
 */
package unnamed

suspend fun updateTextSelection(owner: TextSelectionOwner) {
  var cutText: AnnotatedText? = null
  if (!TextRangeOps.isCollapsed(owner.value.selection)) {
    if (owner.isEditable()) {
      cutText = TextFieldValueOps.selectedText(owner.value)
      val textBefore = TextFieldValueOps.textBeforeSelection(owner.value, owner.value.annotatedString.text.length)
      val textAfter = TextFieldValueOps.textAfterSelection(owner.value, owner.value.annotatedString.text.length)
      val builder = AnnotatedTextBuilder(textBefore)
      builder.append(textAfter)
      val newText = builder.build()
      // The cursor lands at the lower end of the selection, so a backward selection from 7 to 3
      // leaves it at 3.
      val selectionStart = TextRangeOps.min(owner.value.selection)
      val textFieldValue: TextFieldValue = TextSelectionOwner.createTextFieldValue(newText, TextRangeFactory.create(selectionStart, selectionStart))
      owner.onValueChange.invoke(textFieldValue)
      owner.setHandleState(HandleState.None)
      owner.undoManager.forceNextSnapshot = true
    }
  }
  // Put the removed text on the clipboard.
  if (cutText != null) {
    val clipboard = owner.clipboard
    if (clipboard != null) {
      val clipEntry = ClipEntries.toClipEntry(cutText)
      clipboard.setClipEntry(clipEntry)
    }
  }
}
