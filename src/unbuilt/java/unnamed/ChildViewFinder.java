/*
 * Scans a helper's children for ones whose start and end extents pass a RangeCheck mode against
 * the parent's extents. One RangeCheck instance is reused and overwritten on every call, so a
 * finder must not be used from two threads at once.
 */
package unnamed;

import android.view.View;

public final class ChildViewFinder {
				public final ViewHelper helper;

				public final RangeCheck rangeCheck = new RangeCheck();

				public ChildViewFinder(ViewHelper helper) {
								this.helper = helper;
								this.rangeCheck.mode = 0;
				}

				/**
				 * Walks from 'from' toward 'to', excluding 'to': from=0, to=3 visits 0, 1, 2, and
				 * from=3, to=-1 visits 3, 2, 1, 0. It returns the first child that passes the
				 * nextFlags mode right away. Otherwise it returns the last child seen that passes
				 * partialBoundFlags, or null. A zero flag value skips that test.
				 */
				public final View findFirstViewInRange(int from, int to, int nextFlags, int partialBoundFlags) {
								ViewHelper viewHelper = this.helper;
								int parentStart = viewHelper.getParentStart();
								int parentEnd = viewHelper.getParentEnd();
								int step = to > from ? 1 : -1;
								View view = null;
								for (int index = from; index != to; index += step) {
												View child = viewHelper.getChildAt(index);
												int childStart = viewHelper.getChildStart(child);
												int childEnd = viewHelper.getChildEnd(child);
												RangeCheck rangeCheck = this.rangeCheck;
												rangeCheck.parentStart = parentStart;
												rangeCheck.parentEnd = parentEnd;
												rangeCheck.childStart = childStart;
												rangeCheck.childEnd = childEnd;
												if (nextFlags != 0) {
																rangeCheck.mode = nextFlags;
																if (rangeCheck.check()) {
																				return child;
																}
												}
												if (partialBoundFlags != 0) {
																rangeCheck.mode = partialBoundFlags;
																if (rangeCheck.check()) {
																				view = child;
																}
												}
								}
								return view;
				}

				public final boolean isViewInBounds(View child) {
								ViewHelper viewHelper = this.helper;
								int parentStart = viewHelper.getParentStart();
								int parentEnd = viewHelper.getParentEnd();
								int childStart = viewHelper.getChildStart(child);
								int childEnd = viewHelper.getChildEnd(child);
								RangeCheck rangeCheck = this.rangeCheck;
								rangeCheck.parentStart = parentStart;
								rangeCheck.parentEnd = parentEnd;
								rangeCheck.childStart = childStart;
								rangeCheck.childEnd = childEnd;
								// Uses the same reused check, but with a fixed mode constant
								// instead of caller flags.
								rangeCheck.mode = 24579;
								return rangeCheck.check();
				}
}
