/*
 * Rate-limits work on scroll. If 500 ms have passed since the time held in the shared
 * TimestampRef, it updates the unit's visible rect right away. Otherwise it reschedules the
 * runnable for the rest of that window.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ViewTreeObserver;

import com.cyratra.android.TBLClassicUnit;

public final class ScrollThrottleListener implements ViewTreeObserver.OnScrollChangedListener {
				public final Handler handler;

				public final TaskRunnable scrollRunnable;

				public final TimestampRef scrollState;

				public final TBLClassicUnit taboolaUnit;

				public final Rect visibleRect;

				public ScrollThrottleListener(Handler handler, TaskRunnable scrollRunnable, TimestampRef scrollState, TBLClassicUnit taboolaUnit, Rect visibleRect) {
								this.handler = handler;
								this.scrollRunnable = scrollRunnable;
								this.scrollState = scrollState;
								this.taboolaUnit = taboolaUnit;
								this.visibleRect = visibleRect;
				}

				@Override
				public final void onScrollChanged() {
								Handler handler = this.handler;
								TaskRunnable taskRunnable = this.scrollRunnable;
								// Drops any pending deferred run, so each burst of scrolls leaves
								// a single queued task.
								handler.removeCallbacks(taskRunnable);
								long uptimeMillis = SystemClock.uptimeMillis();
								TimestampRef timestampRef = this.scrollState;
								// Measured on the uptime clock, which does not jump when the wall
								// clock changes.
								long elapsed = uptimeMillis - timestampRef.element;
								if (elapsed >= 500) {
												SdkUtils.updateVisibleRect(this.taboolaUnit, this.visibleRect, timestampRef);
												return;
								}
								// Otherwise waits out the rest of the window: an elapsed time of
								// 120 ms posts the runnable after 380 ms.
								handler.postDelayed(taskRunnable, 500 - elapsed);
				}
}
