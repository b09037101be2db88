/*
 * Reacts to list scroll-state changes for a PopupHost, reading that host's popup window, anchor
 * view and pending runnable. Only the touch-scroll state does anything, and scroll position
 * callbacks are ignored.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
  public final PopupHost host;

  public PopupScrollListener(PopupHost popupHost) {
    this.host = popupHost;
  }

  /**
   * Intentionally empty; position changes need no handling here.
   */
  @Override
  public final void onScroll(
      AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

  @Override
  public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    PopupHost popupHost = this.host;
    ScrollRunnable scrollRunnable = popupHost.runnable;
    PopupWindow popupWindow = popupHost.popup;
    // While the user drags, the pending runnable runs at once, except when no input method is
    // needed.
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
      if (popupWindow.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED) {
        return;
      }
      // With no content view yet, nothing is cancelled or run. Otherwise the runnable is removed
      // from the anchor's queue before it runs, so it does not run again later.
      if (popupWindow.getContentView() != null) {
        popupHost.anchor.removeCallbacks(scrollRunnable);
        scrollRunnable.run();
      }
    }
  }
}
