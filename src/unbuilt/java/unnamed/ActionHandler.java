/*
 * Packs 29 unrelated one-argument callbacks into one Function1: the opcode chosen at construction
 * selects a switch branch in invoke, which casts the two captured objects and the input to the
 * types that branch needs. Branches bind a native ad into a tagged view holder, throttle
 * navigation, move a lifecycle observer, place layout children, insert database rows, record a
 * shutdown, build a text selection menu and launch coroutines. Opcodes 0 to 28 each have a branch,
 * and every other byte value runs the default branch. Most branches return Unit.INSTANCE, while
 * effect-style branches return a new action object and the read-topic insert returns a row id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.valdavel.news.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

/**
 * All fields are final, so one instance can be invoked many times and each call reruns the same
 * branch on the new input.
 */
public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 runs the default branch.
     */
    public final byte opcode;
    /**
     * Its type depends on opcode, and a mismatch surfaces as a ClassCastException when invoke
     * casts it; the same holds for capturedSecond.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;

    /**
     * Argument order is first capture, second capture, then opcode.
     */
    public ActionHandler(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        capturedFirst = first;
        capturedSecond = second;
    }

    /**
     * The input is cast per branch, so passing the wrong input type for an opcode fails at the
     * cast before any work is done.
     */
    @Override
    public final Object invoke(Object input) {
        byte opcode = this.opcode;
        // Only the shutdown branch uses this, to build the close cause.
        Throwable failure = null;
        switch (opcode) {
            case 0: {
                // Binds ad content into the holder stored as the view's plain tag; a view without
                // such a holder is left untouched and Unit is still returned.
                ads_mobile_sdk.l12 content = (ads_mobile_sdk.l12) this.capturedFirst;
                NativeAdStyle format = (NativeAdStyle) this.capturedSecond;
                NativeAdView view = (NativeAdView) input;
                Unit unit = Unit.INSTANCE;
                view.getClass();
                Object tag = view.getTag();
                NativeAdViewHolder holder;
                if (tag instanceof NativeAdViewHolder) {
                    holder = (NativeAdViewHolder) tag;
                } else {
                    holder = null;
                }
                if (holder != null) {
                    Button actionButton = holder.actionButton;
                    TextView advertiserView = holder.advertiserView;
                    TextView bodyView = holder.bodyView;
                    TextView headlineView = holder.headlineView;
                    MediaView mediaView = holder.mediaView;
                    ImageView iconView = holder.iconView;
                    // A second keyed tag remembers the last bound content, so invoking again with
                    // equal content skips all rebinding; the tag is written first so it records
                    // the content now being bound.
                    if (!CommonUtils.areEqual(view.getTag(R.id.ad_item_tag_id), content)) {
                        view.setTag(R.id.ad_item_tag_id, content);
                        String headline = content.d;
                        ImageContainer icon = content.m;
                        // Null or blank text becomes null, which both clears the view and hides
                        // it; advertiser, body and call to action follow the same rule.
                        if (headline == null || TextChecks.isBlank(headline)) {
                            headline = null;
                        }
                        headlineView.setText(headline);
                        headlineView.setVisibility(headline != null ? View.VISIBLE : View.GONE);
                        String advertiser = content.f;
                        if (advertiser == null || TextChecks.isBlank(advertiser)) {
                            advertiser = null;
                        }
                        // The advertiser view may be absent from the layout, unlike the headline,
                        // body and button views, which are used without null checks.
                        if (advertiserView != null) {
                            advertiserView.setText(advertiser);
                        }
                        if (advertiserView != null) {
                            advertiserView.setVisibility(advertiser != null ? View.VISIBLE : View.GONE);
                        }
                        String body = content.h;
                        // The body prefers content.h and falls back to content.k when h is null or
                        // blank; if both are null or blank the body view is hidden.
                        resolveBody: {
                            if (body != null) {
                                if (TextChecks.isBlank(body)) {
                                    body = null;
                                }
                                if (body != null) {
                                    break resolveBody;
                                }
                            }
                            body = content.k;
                            if (body == null || TextChecks.isBlank(body)) {
                                body = null;
                            }
                        }
                        bodyView.setText(body);
                        bodyView.setVisibility(body != null ? View.VISIBLE : View.GONE);
                        String callToAction = content.g;
                        if (callToAction == null || TextChecks.isBlank(callToAction)) {
                            callToAction = null;
                        }
                        // An empty call to action also clears the button text, so text from
                        // earlier content bound to this reused view does not remain.
                        if (callToAction != null) {
                            actionButton.setText(callToAction);
                            actionButton.setVisibility(View.VISIBLE);
                        } else {
                            actionButton.setText(null);
                            actionButton.setVisibility(View.GONE);
                        }
                        ads_mobile_sdk.fa nativeAd = content.p;
                        ads_mobile_sdk.hl1 mediaContent = ((InternalNativeAd) nativeAd.a).t;
                        // An ad with mediaContent.e unset, no aspectInfo value and an aspect ratio
                        // of 0 gets hasMedia 0 and takes the no-media path below.
                        int hasMedia;
                        if (!mediaContent.e) {
                            ads_mobile_sdk.km1 aspectInfo = mediaContent.a.f;
                            if ((aspectInfo != null ? aspectInfo.a : null) == null && !(nativeAd.getAspectRatio() > 0.0F)) {
                                hasMedia = 0;
                            } else {
                                hasMedia = 1;
                            }
                        } else {
                            hasMedia = 1;
                        }
                        if (mediaView != null && hasMedia != 0) {
                            mediaView.setVisibility(View.VISIBLE);
                            mediaView.setMediaContent(nativeAd);
                            // The ratio is floored at 16:9: an ad reporting 1.0 is laid out at
                            // 1.7777778, while one reporting 2.0 keeps 2.0 and gets the string
                            // "H,2.0:1".
                            float aspectRatio = Math.max(nativeAd.getAspectRatio(), 1.7777778f);
                            ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                            RatioLayoutParams mediaParams;
                            // Ratio sizing applies only when the media view's layout params are
                            // RatioLayoutParams; any other params are left unchanged.
                            if (layoutParams instanceof RatioLayoutParams) {
                                mediaParams = (RatioLayoutParams) layoutParams;
                            } else {
                                mediaParams = null;
                            }
                            // Height 0 leaves height to the "H,r:1" ratio. At 1.7777778, a 360 px
                            // wide view gets about 202 px of height.
                            if (mediaParams != null) {
                                mediaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                mediaParams.height = 0;
                                mediaParams.dimensionRatio = "H," + aspectRatio + ":1";
                                mediaView.setLayoutParams(mediaParams);
                            }
                            // With media shown, the banner style always hides the icon; other
                            // styles show it only when a drawable is present.
                            if (format == NativeAdStyle.NATIVE_BANNER) {
                                iconView.setVisibility(View.GONE);
                            } else {
                                Drawable drawable;
                                if (icon != null) {
                                    drawable = (Drawable) icon.drawable;
                                } else {
                                    drawable = null;
                                }
                                if (drawable != null) {
                                    iconView.setImageDrawable(drawable);
                                    iconView.setVisibility(View.VISIBLE);
                                } else {
                                    iconView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Without media, the icon is shown whenever a drawable exists,
                            // whatever the style.
                            if (mediaView != null) {
                                mediaView.setVisibility(View.GONE);
                            }
                            Drawable drawable;
                            if (icon != null) {
                                drawable = (Drawable) icon.drawable;
                            } else {
                                drawable = null;
                            }
                            if (drawable != null) {
                                iconView.setImageDrawable(drawable);
                                iconView.setVisibility(View.VISIBLE);
                            } else {
                                iconView.setVisibility(View.GONE);
                            }
                        }
                        // This reads the visibilities set above, so it must stay after them: the
                        // rating view is visible if the icon, headline or body is visible.
                        View ratingView = holder.ratingView;
                        if (ratingView != null) {
                            ratingView.setVisibility(iconView.getVisibility() == View.VISIBLE
                                    || (headlineView.getVisibility() == View.VISIBLE || bodyView.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
                        }
                        // The extra view also counts a visible advertiser; it is hidden only when
                        // icon, headline, body and advertiser are all hidden or the advertiser
                        // view is absent.
                        int anyVisible = iconView.getVisibility() == View.VISIBLE || (headlineView.getVisibility() == View.VISIBLE || bodyView.getVisibility() == View.VISIBLE) ? 1 : 0;
                        View extraView = holder.extraView;
                        if (extraView != null) {
                            extraView.setVisibility(anyVisible == 0 && (advertiserView == null || advertiserView.getVisibility() != View.VISIBLE) ? View.GONE : View.VISIBLE);
                        }
                        // view.b receives the content and media view whenever the layout has a
                        // media view, even if that view was hidden above.
                        if (mediaView != null) {
                            view.b(content, mediaView);
                        }
                        View priceView = holder.priceView;
                        // The price view is shown exactly when content.o is non-null.
                        if (priceView != null) {
                            priceView.setVisibility(content.o != null ? View.VISIBLE : View.GONE);
                        }
                    }
                }
                return unit;
            }
            case 1: {
                // Clears the selection range to 0..0, then, for an ItemGroup source, walks its
                // hierarchy looking for the parent of the session's current item.
                TrackItem source = (TrackItem) this.capturedFirst;
                SessionState state = ((SessionHolder) this.capturedSecond).state;
                SelectionOptions selection = (SelectionOptions) input;
                selection.getClass();
                RangeState rangeState = selection.range;
                rangeState.start = 0;
                rangeState.end = 0;
                if (source instanceof ItemGroup) {
                    int itemFlags = TrackItem.flags;
                    Iterator iterator = CoroutineLauncher.hierarchy(source).iterator();
                    TrackItem item;
                    TrackItem other;
                    // The current item is re-read on each step; a hierarchy item equal to its
                    // parent ends the loop with no target set, and only a walk that runs out sets
                    // the target to the root group's start item id, non-inclusive. A source that
                    // is not an ItemGroup only gets the cleared range.
                    do {
                        if (!iterator.hasNext()) {
                            int groupFlags = ItemGroup.flags;
                            selection.targetId = GroupUtils.findStartItem(state.rootGroup()).info.id;
                            selection.inclusive = false;
                            selection.targetSet = true;
                            break;
                        }
                        item = (TrackItem) iterator.next();
                        other = state.currentItem();
                    } while (!CommonUtils.areEqual(item, other != null ? other.parent : null));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                EntryTracker tracker = (EntryTracker) this.capturedFirst;
                TrackedEntry entry = (TrackedEntry) this.capturedSecond;
                EffectScope effectScope = (EffectScope) input;
                // Tracking happens as soon as the effect runs, and the returned action wraps the
                // same entry under opcode 9.
                EntryTracker.track(tracker, entry);
                return new SingleCaptureAction(entry, (byte) 9);
            }
            case 3: {
                ValueHolder holder = (ValueHolder) this.capturedFirst;
                EffectTarget target = (EffectTarget) this.capturedSecond;
                EffectScope effectScope = (EffectScope) input;
                // Nothing is done on entry; the branch only returns an action pairing the holder
                // and target under opcode 6.
                return new PairCaptureAction(holder, target, (byte) 6);
            }
            case 4: {
                SessionHolder sessionHolder = (SessionHolder) this.capturedFirst;
                LifecycleOwner owner = (LifecycleOwner) this.capturedSecond;
                EffectScope effectScope = (EffectScope) input;
                // These getClass calls make a null holder or owner fail with NullPointerException
                // before any state changes.
                sessionHolder.getClass();
                owner.getClass();
                SessionState state = sessionHolder.state;
                EntryObserver observer = state.lifecycleObserver;
                // The observer moves only when the owner changes, so calling again with the same
                // owner never adds it twice; a previous owner whose lifecycle is null is just
                // replaced.
                if (!owner.equals(state.lifecycleOwner)) {
                    LifecycleOwner previousOwner = state.lifecycleOwner;
                    if (previousOwner != null) {
                        Lifecycle lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                    state.lifecycleOwner = owner;
                    owner.getLifecycle().addObserver(observer);
                }
                return new StatelessAction((byte) 4);
            }
            case 5: {
                SessionHolder sessionHolder = (SessionHolder) this.capturedFirst;
                LongRef lastNavigation = (LongRef) this.capturedSecond;
                Function0 action = (Function0) input;
                Unit unit = Unit.INSTANCE;
                action.getClass();
                SessionState state = sessionHolder.state;
                SessionEntry entry = state.currentEntry();
                // The flag is 1 only when a current entry exists below RESUMED, and only then does
                // the 700 ms gap apply; with no entry or a resumed entry every call runs.
                int shouldNavigate = entry != null && !entry.lifecycle.currentState.isAtLeast(LifecycleState.RESUMED) ? 1 : 0;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // While the current entry is not resumed, repeated navigation is throttled to once per 700 ms
                if (shouldNavigate == 0 || elapsedRealtime - lastNavigation.element >= 700L) {
                    // Cancellation propagates to the caller, while any other exception is logged
                    // at error level and swallowed.
                    try {
                        action.invoke();
                    } catch (Exception error) {
                        if (error instanceof CancellationException) {
                            throw error;
                        }
                        AppLog.log(null, Log.ERROR, "Navigation", "Navigation failed: " + error);
                    }
                    // The timestamp advances only when the action changed the current entry. With
                    // the last navigation at 10000, a call at 10500 is skipped while the entry is
                    // not resumed and one at 10700 runs; a run that leaves the same entry current
                    // keeps the old timestamp, so later calls are not held back by it.
                    if (state.currentEntry() != entry) {
                        lastNavigation.element = elapsedRealtime;
                    }
                }
                return unit;
            }
            case 6: {
                PluginConfig config = (PluginConfig) this.capturedFirst;
                PluginState pluginState = (PluginState) this.capturedSecond;
                PluginSetup setup = (PluginSetup) input;
                setup.getClass();
                // A null setup fails at getClass first; otherwise the applier is built from the
                // captured config and state and registered under ProfileType.pluginHook.
                CacheControlApplier applier = new CacheControlApplier(config, pluginState, null);
                setup.register(ProfileType.pluginHook, applier);
                return Unit.INSTANCE;
            }
            case 7: {
                Cancellable task = (CancellableTask) this.capturedFirst;
                ResultSink sink = (ResultSink) this.capturedSecond;
                ResultValue value = (ResultValue) input;
                // The task is cancelled before the value is delivered, so the sink completes only
                // after cancellation has been requested.
                task.cancel(null);
                ((ResultChannel) sink).complete(value);
                return Unit.INSTANCE;
            }
            case 8: {
                VerticalOffsetNode node = (VerticalOffsetNode) this.capturedFirst;
                MeasuredChild child = (MeasuredChild) this.capturedSecond;
                PlacementContext placement = (PlacementContext) input;
                // Places the child at x 0 and y node.offset, both converted to pixels; rtlAware
                // picks placeRelativeAt instead of placeAt.
                if (node.rtlAware) {
                    PlacementContext.placeRelativeAt(placement, child, placement.toPixels(0.0f), placement.toPixels(node.offset));
                } else {
                    PlacementContext.placeAt(placement, child, placement.toPixels(0.0f), placement.toPixels(node.offset));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                OffsetNode node = (OffsetNode) this.capturedFirst;
                MeasuredChild child = (MeasuredChild) this.capturedSecond;
                PlacementContext placement = (PlacementContext) input;
                boolean rtlAware = node.rtlAware;
                float x = node.x;
                // Same as opcode 8, except both coordinates come from the node.
                if (rtlAware) {
                    PlacementContext.placeRelativeAt(placement, child, placement.toPixels(x), placement.toPixels(node.y));
                } else {
                    PlacementContext.placeAt(placement, child, placement.toPixels(x), placement.toPixels(node.y));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Function2 callback = (Function2) this.capturedFirst;
                PositionSource source = (PositionSource) this.capturedSecond;
                // The position is read at call time, so each event is paired with the source's
                // value at that moment.
                callback.invoke(((PointerEventWrapper) input).event, source.currentPosition().value);
                return Unit.INSTANCE;
            }
            case 11: {
                ValueHolder holder = (DerivedValue) this.capturedFirst;
                ArrayList items = (ArrayList) this.capturedSecond;
                PlacementContext placement = (PlacementContext) input;
                ListAction block = new ListAction(items, (byte) 1);
                // placingChildren is true only while the list block runs, so code reached from it
                // sees the flag set; the holder value is read after the flag is cleared.
                placement.placingChildren = true;
                block.invoke(placement);
                placement.placingChildren = false;
                holder.getValue();
                return Unit.INSTANCE;
            }
            case 12: {
                TouchInteropHandler handler = (TouchInteropHandler) this.capturedFirst;
                TouchInteropFilter filter = (TouchInteropFilter) this.capturedSecond;
                MotionEvent event = (MotionEvent) input;
                int actionMasked = event.getActionMasked();
                TouchCallback onTouchEvent = filter.onTouchEvent;
                // Only ACTION_DOWN sets dispatchState from the callback result, and later events
                // are forwarded with their result ignored. A missing callback throws.
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    if (onTouchEvent == null) {
                        CommonUtils.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    handler.dispatchState = ((Boolean) onTouchEvent.invoke(event)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    if (onTouchEvent == null) {
                        CommonUtils.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    onTouchEvent.invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                StoredItemDao dao = (StoredItemDao) this.capturedFirst;
                StoredItem item = (StoredItem) this.capturedSecond;
                SupportDatabase connection = (SupportDatabase) input;
                connection.getClass();
                // Insertion goes through the DAO's insert adapter on the given connection; a null
                // connection fails at getClass before it.
                dao.insertAdapter.insert(connection, item);
                return Unit.INSTANCE;
            }
            case 14: {
                ValueHolder colorHolder = (ValueHolder) this.capturedFirst;
                ValueHolder innerRadiusHolder = (ValueHolder) this.capturedSecond;
                DrawingScope scope = (DrawingScope) input;
                // The outer circle uses a 2-unit stroke and a radius of half IndicatorSizes.size
                // minus half the stroke, so the stroke's outer edge sits on that radius; if toPx
                // returns its argument unchanged and size is 20, the circle is drawn at radius 9
                // and the stroke covers 8 to 10.
                float strokeWidth = scope.toPx(2.0f);
                long color = ((ColorValue) colorHolder.getValue()).packed;
                float radius = scope.toPx(IndicatorSizes.size / 2.0f);
                float halfStroke = strokeWidth / 2.0f;
                DrawingScope.drawCircleAt(scope, color, radius - halfStroke, 0L, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108);
                // A second circle in the same color with the default style is drawn only when the
                // inner radius compares above 0, and its radius is also reduced by half the stroke
                // width.
                if (DpValue.compare(((DpValue) innerRadiusHolder.getValue()).value, 0.0f) > 0) {
                    DrawingScope.drawCircleAt(scope, ((ColorValue) colorHolder.getValue()).packed, scope.toPx(((DpValue) innerRadiusHolder.getValue()).value) - halfStroke, 0L, 0.0f, DefaultInstance.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ReadTopicDao dao = (ReadTopicDao) this.capturedFirst;
                ReadTopicEntity entity = (ReadTopicEntity) this.capturedSecond;
                SupportDatabase connection = (SupportDatabase) input;
                connection.getClass();
                EntityBinder binder = dao.binder;
                // With INSERT OR IGNORE, a row that breaks a constraint is skipped instead of
                // raising an error, and the change count below detects that.
                SqlStatement statement = connection.prepare("INSERT OR IGNORE INTO `read_topic_entity` (`topicId`,`countTopicNews`,`insertedAt`) VALUES (?,?,?)");
                // The statement is closed on both paths: on failure closeFinally receives the
                // error before it is rethrown, and on success it is closed with null.
                try {
                    binder.bind(statement, entity);
                    statement.step();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        Results.closeFinally(statement, error);
                    }
                }
                Results.closeFinally(statement, null);
                long rowId;
                // Zero changed rows means the insert was ignored and the result is -1; otherwise
                // the new row id comes from last_insert_rowid on the same connection, which is why
                // this query runs right after the insert.
                if (CollectionsUtil.changedRowCount(connection) == 0) {
                    rowId = -1L;
                } else {
                    SqlStatement rowIdStatement = connection.prepare("SELECT last_insert_rowid()");
                    try {
                        rowIdStatement.step();
                        rowId = rowIdStatement.getLong(0);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            Results.closeFinally(rowIdStatement, error);
                        }
                    }
                    Results.closeFinally(rowIdStatement, null);
                }
                // Returns the row id as a boxed long instead of Unit, unlike the other insert
                // branches.
                return rowId;
            }
            case 16: {
                ValueCollector collector = (ValueCollector) this.capturedFirst;
                ValueListener listener = (ValueListener) this.capturedSecond;
                // The collector receives each value first, and the optional listener is called
                // after it.
                collector.accept(input);
                if (listener != null) {
                    listener.onValue(input);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ShutdownController controller = (ShutdownController) this.capturedFirst;
                Throwable cause = (Throwable) this.capturedSecond;
                Throwable error = (Throwable) input;
                // Under stateLock, the close cause becomes the captured cause, with the input
                // error added as suppressed unless the input is null or a CancellationException;
                // with a null captured cause the close cause is null whatever the input. For a
                // captured IOException and an input IllegalStateException, closeCause is the
                // IOException carrying the other as suppressed. Either way the state becomes
                // ShutDown.
                synchronized (controller.stateLock) {
                    if (cause != null) {
                        if (error != null) {
                            if (!(error instanceof CancellationException)) {
                                failure = error;
                            }
                            if (failure != null) {
                                ErrorUtil.addSuppressed(cause, failure);
                            }
                        }
                        failure = cause;
                    }
                    controller.closeCause = failure;
                    controller.stateFlow.setState(ControllerState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                PairStateHolder holder = (PairStateHolder) this.capturedFirst;
                PairItem first = (PairItem) this.capturedSecond;
                PairItem second = (PairItem) input;
                // Each call publishes a new pair, with the captured item first and the input
                // second.
                ValuePair pair = new ValuePair(first, second);
                holder.state.setValue(pair);
                return Unit.INSTANCE;
            }
            case 19: {
                FlowScope scope = (FlowScope) this.capturedFirst;
                ScrollTarget target = (ScrollTarget) this.capturedSecond;
                ScrollEvent event = (ScrollEvent) input;
                // A reversed event flips the sign: the offset built by copyAxis, with axis index 1
                // for horizontal targets and 2 otherwise, is multiplied by -1 or 1 and then
                // dispatched with first argument 1.
                float direction = event.reversed ? -1.0f : 1.0f;
                long delta = event.delta;
                long scaled = OffsetMath.times(target.orientation == ScrollAxis.Horizontal ? OffsetMath.copyAxis(delta, 1, 0.0f) : OffsetMath.copyAxis(delta, 2, 0.0f), direction);
                ((ScrollFlowScope) scope).dispatchScroll(1, scaled);
                return Unit.INSTANCE;
            }
            case 20: {
                CoroutineScope scope = (CoroutineScope) this.capturedFirst;
                InputChannel channel = (InputChannel) this.capturedSecond;
                StyledText text = (StyledText) input;
                // Each text input launches a new InputForwarder coroutine in the captured scope
                // with CoroutineStart.UNDISPATCHED.
                CoroutineLauncher.launch(scope, null, CoroutineStart.UNDISPATCHED, new InputForwarder(channel, text, null), 1);
                return Unit.INSTANCE;
            }
            case 21: {
                TextSelectionController controller = (TextSelectionController) this.capturedFirst;
                Function1 callback = (Function1) this.capturedSecond;
                TextSelection selection = (TextSelection) input;
                // The controller is updated before the callback runs, so the callback sees the new
                // selection already applied.
                controller.updateSelection(selection);
                callback.invoke(selection);
                return Unit.INSTANCE;
            }
            case 22: {
                TextSelectionController controller = (TextSelectionController) this.capturedFirst;
                Context context = (Context) this.capturedSecond;
                MenuBuilder menu = (MenuBuilder) input;
                menu.prepare();
                ItemList items = menu.items;
                MenuAction copyAction = MenuAction.Copy;
                boolean canCopy = controller.canCopy();
                SelectionAction copy = new SelectionAction(controller, (byte) 7);
                Resources resources = context.getResources();
                MenuClickAction copyClick = new MenuClickAction(copy, null, (byte) 0);
                // Copy is added only when the controller reports it can copy; both copy actions
                // are built beforehand either way.
                if (canCopy) {
                    Object key = copyAction.getKey();
                    String string = resources.getString(copyAction.getStringId_9Hzcbyc());
                    int drawableId = copyAction.getDrawableId_3I4p1mQ();
                    items.add(new MenuItemSpec(key, string, drawableId, copyClick));
                }
                MenuAction selectAllAction = MenuAction.SelectAll;
                SelectableRegistry registry = controller.registry;
                // For example, with texts "abc" and "" and the first selected from offset 0 to 3,
                // the empty text is ignored and everything counts as selected, so Select All is
                // left out; an empty list also counts as all selected.
                ArrayList list = registry.sort(controller.containerLayout());
                int allSelected;
                // Everything counts as selected when each non-empty selectable is selected over its full text length
                scan: {
                    if (!list.isEmpty()) {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            Selectable selectable = (Selectable) list.get(index);
                            StyledText text = selectable.getText();
                            if (text.text.length() != 0) {
                                TextSelection selection = (TextSelection) registry.subselections().get(selectable.selectableId);
                                if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != text.text.length()) {
                                    allSelected = 0;
                                    break scan;
                                }
                            }
                        }
                    }
                    allSelected = 1;
                }
                SelectionAction selectAllFollowUp = new SelectionAction(controller, (byte) 8);
                SelectionAction selectAll = new SelectionAction(controller, (byte) 9);
                Resources resources1 = context.getResources();
                // The Select All click runs the opcode 9 action and carries the opcode 8 action as
                // its second argument; both are built even when the item is not added.
                MenuClickAction selectAllClick = new MenuClickAction(selectAll, selectAllFollowUp, (byte) 0);
                if (allSelected == 0) {
                    Object key = selectAllAction.getKey();
                    String string = resources1.getString(selectAllAction.getStringId_9Hzcbyc());
                    int drawableId = selectAllAction.getDrawableId_3I4p1mQ();
                    items.add(new MenuItemSpec(key, string, drawableId, selectAllClick));
                }
                menu.prepare();
                return Unit.INSTANCE;
            }
            case 23: {
                MeasuredChild child = (MeasuredChild) this.capturedFirst;
                LayerNode node = (LayerNode) this.capturedSecond;
                // Places the child at 0,0 with the node's layer block.
                PlacementContext.placeWithLayer((PlacementContext) input, child, 0, 0, node.layerBlock);
                return Unit.INSTANCE;
            }
            case 24: {
                StoredRecordDao dao = (StoredRecordDao) this.capturedFirst;
                StoredRecord record = (StoredRecord) this.capturedSecond;
                SupportDatabase connection = (SupportDatabase) input;
                connection.getClass();
                dao.insertAdapter.insert(connection, record);
                return Unit.INSTANCE;
            }
            case 25: {
                TlsSession session = (TlsSession) this.capturedFirst;
                OutputChannel channel = (OutputChannel) this.capturedSecond;
                Throwable cause = (Throwable) input;
                // The completion cause is not used; every call launches a closer coroutine named
                // "cio-tls-closer" in the session, given the captured channel.
                CoroutineLauncher.launch(session, new CoroutineName("cio-tls-closer"), null, new TlsCloser(session, channel, null), 2);
                return Unit.INSTANCE;
            }
            case 26: {
                ItemSource source = (ItemSource) this.capturedFirst;
                Function1 itemContent = (Function1) this.capturedSecond;
                ListBuilderScope scope = (ListBuilderScope) input;
                scope.getClass();
                // The item count is taken once here, and the keys and item content both read from
                // the same entries list.
                ArrayList entries = ((ListItemSource) source).items;
                int size = entries.size();
                ListKeyAction keys = new ListKeyAction(entries, (byte) 4);
                ListItemAction content = new ListItemAction(entries, itemContent, (byte) 1);
                scope.items(size, null, keys, new ContentLambda(802480018, true, content));
                return Unit.INSTANCE;
            }
            case 27: {
                CoroutineScope scope = (CoroutineScope) this.capturedFirst;
                ListenerHub hub = (ListenerHub) this.capturedSecond;
                EffectScope effectScope = (EffectScope) input;
                // Starts an undispatched collector over the hub in the captured scope and returns
                // an opcode 5 action.
                CoroutineLauncher.launch(scope, null, CoroutineStart.UNDISPATCHED, new HubCollector(hub, null), 1);
                return new StatelessAction((byte) 5);
            }
            case 28: {
                ListenerHub hub = (ListenerHub) this.capturedFirst;
                HubListener listener = (HubListener) this.capturedSecond;
                EffectScope effectScope = (EffectScope) input;
                // The listener is added as soon as the effect runs, and the returned action keeps
                // both hub and listener under opcode 13.
                hub.listeners.add(listener);
                return new PairCaptureAction(hub, listener, (byte) 13);
            }
            default: {
                TaskRegistrar registrar = (TaskRegistrar) this.capturedFirst;
                CoroutineScope scope = (CoroutineScope) this.capturedSecond;
                EffectScope effectScope = (EffectScope) input;
                // The thread is captured when this runs, so the registered ThreadAction refers to
                // the caller's thread together with the scope; the returned action holds the
                // registrar under opcode 12.
                Thread thread = Thread.currentThread();
                registrar.register(new TaskHandle(new ThreadAction(thread, scope, (byte) 2)));
                return new SingleCaptureAction(registrar, (byte) 12);
            }
        }
    }
}
