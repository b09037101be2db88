/*
 * Re-runs TextProcessor over a TextView's whole text once initialization completes. It does this
 * only while the given ReplacementFilter is still installed on that view and the view is attached
 * to a window. onInitialized only schedules run on the view's Handler, and run does the work
 * there, then restores the selection after replacing the text. The view and the filter are both
 * held weakly, so if either has been collected the pending work does nothing.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class DeferredFilterApplier extends InitListener implements Runnable {
    /**
     * Weak references let the view and filter be collected even while this task waits to run.
     */
    public final WeakReference filterRef;
    public final WeakReference viewRef;

    public DeferredFilterApplier(TextView textView, ReplacementFilter filter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void onInitialized() {
        final TextView textView = (TextView) this.viewRef.get();
        if (textView != null) {
            // getHandler is null when the view is not attached, and then the work is dropped
            // rather than posted.
            final Handler handler = textView.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        TextView textView = (TextView) this.viewRef.get();
        InputFilter filter = (InputFilter) this.filterRef.get();
        if (filter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                for (int i = 0; i < filters.length; i++) {
                    // Identity match: only the exact filter instance counts, so if it was removed
                    // from the view nothing is reprocessed.
                    if (filters[i] == filter) {
                        if (textView.isAttachedToWindow()) {
                            CharSequence text = textView.getText();
                            TextProcessor processor = TextProcessor.get();
                            int length;
                            if (text == null) {
                                length = 0;
                            } else {
                                length = text.length();
                            }

                            // Processes the full range from 0 to length; null text is given length
                            // 0.
                            CharSequence processed = processor.process(0, length, 0, text);
                            // The same reference back means the processor changed nothing, so
                            // setText and the selection restore are skipped.
                            if (text == processed) {
                                return;
                            }
                            // The bounds are read from the processed text before setText; a
                            // missing bound comes back negative and is handled below.
                            int selectionStart = Selection.getSelectionStart(processed);
                            int selectionEnd = Selection.getSelectionEnd(processed);
                            textView.setText(processed);
                            // Only a Spannable can carry a selection. Both non-negative bounds
                            // give a range, and a single valid bound gives a collapsed cursor.
                            if (processed instanceof Spannable) {
                                Spannable spannable = (Spannable) processed;
                                if (selectionStart >= 0 && selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionStart, selectionEnd);
                                } else if (selectionStart >= 0) {
                                    Selection.setSelection(spannable, selectionStart);
                                } else if (selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionEnd);
                                }
                            }
                        }
                        // Stops after the first matching filter whether or not the view was
                        // attached, so each run processes the text at most once.
                        return;
                    }
                }
            }
        }
    }
}
