/*
 * Runs one of many small actions, chosen by the id byte given at construction, and returns that
 * action's result. The function and params fields hold the two values each action needs and are
 * cast to that case's types on every call. Results include Unit, Boolean flags, PackedOffset
 * positions, SharedPreferences and values returned by helpers. Any Throwable, checked or not,
 * leaves invoke unwrapped through rethrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.textclassifier.TextClassification;

import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.listeners.TBLExploreMoreClassicListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SwitchedFunction0 implements ArrayFactory {
    /**
     * Selects the branch in invoke; any value above 22 takes the default branch.
     */
    public final byte id;
    public final Object function;
    public final Object params;

    /**
     * No types are checked here, so an id paired with values of the wrong types fails only when
     * invoke casts them.
     */
    public SwitchedFunction0(final Object function, final Object params, final byte id) {
        this.id = id;
        this.function = function;
        this.params = params;
        super();
    }

    @Override
    public final Object invoke() {
        // The try lets checked exceptions, such as PendingIntent.CanceledException from send,
        // leave the method unwrapped through the catch.
        try {
            byte id = this.id;
            // packed offset of (NaN, NaN), meaning "unspecified"
            long position = 9205357640488583168L;
            // Starts true; cases 1 and 16 return it unless their conditions set it false.
            boolean matches = true;
            // Request code used in case 11 when the classified text is null.
            int defaultRequestCode = 0;
            // Stays null when the error reporter's call returns, and is otherwise set to the
            // computed position.
            PackedOffset offset = null;
            switch (id) {
                // Visits every occupied slot of a hashed set and hands each element to the sink.
                case 0:
                    {
                        HashedSetBase set = (MutableHashedSet) this.function;
                        ElementSink sink = (ElementSink) this.params;
                        Object[] elements = set.elements;
                        long[] metadata = set.metadata;
                        // Metadata shorter than two words gives a negative value, and then no
                        // group is visited.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // skip groups whose slots are all empty or deleted
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group before the last scans 8 slots; the last gives ~0
                                    // >>> 31 = 1 and scans 7.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A metadata byte below 128 marks an occupied slot; other
                                        // byte values are passed over.
                                        if ((0xffL & word) < 128L) {
                                            // Slot index is group * 8 + slot; for example, group
                                            // 2, slot 3 reads elements[19].
                                            sink.consume(elements[(group << 3) + slot]);
                                        }
                                        // Shifts the next slot's metadata byte into the low 8
                                        // bits.
                                        word >>= 8;
                                    }
                                    // A scan of fewer than 8 slots happens only in the last group,
                                    // so the loop ends there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                // Returns true when a paged list should load more items.
                case 1:
                    {
                        ListScrollState listState = (ListScrollState) this.function;
                        PagedListState pageState = (PagedListState) this.params;
                        ListLayoutInfo layoutInfo = listState.getLayoutInfo();
                        int totalItems = layoutInfo.totalItemsCount;
                        ListItemInfo lastVisible = (ListItemInfo) ListUtils.lastOrNull(layoutInfo.visibleItemsInfo);
                        // True only when the last visible index + 1 > totalItems - 2 and more can
                        // be loaded, nothing is loading or refreshing, and the list is not empty.
                        // With 20 items, last index 18 gives 19 > 18 and qualifies, while index 16
                        // gives 17 and does not. With no visible items the index defaults to 0.
                        return (lastVisible != null ? lastVisible.index : 0) + 1 <= totalItems - 2 || !pageState.canLoadMore
                                || pageState.isLoadingMore || pageState.isRefreshing || pageState.items.isEmpty() ? false : matches;
                    }
                case 2:
                    // Navigates to the route string held in params.
                    Navigation.navigate((RouteNavigator) this.function, (String) this.params, 2);
                    return Unit.INSTANCE;
                case 3:
                    ((ObjectRef) this.function).element = MathUtils.currentValueOf((LocalConsumerNode) this.params, CompositionLocalKeys.KEY);
                    return Unit.INSTANCE;
                // Computes the magnifier centre for a selection container.
                case 4:
                    {
                        ContainerSelectionManager manager = (ContainerSelectionManager) this.function;
                        // The container size is read from the state holder as one packed long.
                        long size = ((PackedSize) ((ValueHolder) this.params).getValue()).packedValue;
                        SelectionRange selection = manager.getSelection();
                        if (selection != null) {
                            TextHandle handle = manager.getDraggingHandle();
                            int branch;
                            // With no dragging handle the branch is -1, and the result stays the
                            // unspecified position.
                            if (handle == null) {
                                branch = -1;
                            } else {
                                branch = ContainerSelectionWhenMappings.$SwitchMap$unnamed$TextHandle[handle.ordinal()];
                            }
                            if (branch != -1) {
                                if (branch != 1) {
                                    if (branch != 2) {
                                        if (branch != 3) {
                                            ErrorReporter.noWhenBranchMatched();
                                            return offset;
                                        }
                                        // Mapping value 3 is rejected, because this container does
                                        // not support a cursor handle.
                                        ErrorHelpers.throwIllegalState("SelectionContainer does not support cursor");
                                        return offset;
                                    }
                                    // Mapping value 2 centres on the selection end; mapping value
                                    // 1 below centres on the start.
                                    position = MapUtils.getMagnifierCenter(manager, size, selection.end);
                                } else {
                                    position = MapUtils.getMagnifierCenter(manager, size, selection.start);
                                }
                            }
                        }
                        // With no selection or no handle, this wraps the unspecified position.
                        offset = new PackedOffset(position);
                        return offset;
                    }
                // Fires onRepeatedTap on the fifth tap when no gap between taps exceeds 1500 ms.
                case 5:
                    {
                        TapCounter counter = (TapCounter) this.function;
                        ScreenActions actions = (ScreenActions) this.params;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Long lastTapTime = counter.lastTapTime;
                        // Example: taps at 0, 500, 1000, 1400 and 1800 ms fire on the last tap; a
                        // 1600 ms gap resets the count to 0 before the tap counts as the first.
                        if (lastTapTime != null && uptimeMillis - lastTapTime > 1500L) {
                            counter.count = 0;
                        }
                        counter.lastTapTime = uptimeMillis;
                        // After firing, the count and the last tap time are cleared, so a new run
                        // of five is needed.
                        if (++counter.count >= 5) {
                            counter.count = 0;
                            counter.lastTapTime = null;
                            actions.onRepeatedTap.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                // Removes one listener from the shared network callback.
                case 6:
                    {
                        NetworkConstraintListener listener = (NetworkConstraintListener) this.function;
                        ConnectivityManager connectivityManager = (ConnectivityManager) this.params;
                        // Removal and unregistration happen under the shared lock, so concurrent
                        // removals cannot both see the map empty and unregister twice.
                        synchronized (SharedNetworkCallback.LOCK) {
                            Map requests = SharedNetworkCallback.requests;
                            requests.remove(listener);
                            // Only the last listener's removal unregisters the shared callback and
                            // clears its cached state and registered flag.
                            if (requests.isEmpty()) {
                                Logger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                                connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.INSTANCE);
                                SharedNetworkCallback.lastState = null;
                                SharedNetworkCallback.lastCapabilities = null;
                                SharedNetworkCallback.registered = false;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                // Opens private SharedPreferences named by params.
                case 7:
                    {
                        SharedPreferences sharedPreferences = ((Context) this.function)
                                .getSharedPreferences((String) this.params, Context.MODE_PRIVATE);
                        // getClass throws NullPointerException if the preferences are null, so a
                        // null is never returned.
                        sharedPreferences.getClass();
                        return sharedPreferences;
                    }
                case 8:
                    {
                        // Clears the flag held in the state before the fetch is launched in the
                        // view model's scope.
                        ValueHolder state = (ValueHolder) this.function;
                        NavigationConfigViewModel viewModel = (NavigationConfigViewModel) this.params;
                        state.setValue(Boolean.FALSE);
                        CoroutineLauncher.launch(CoroutineUtils.viewModelScope(viewModel), null, null, new NavigationConfigFetcher(viewModel, null), 3);
                        return Unit.INSTANCE;
                    }
                case 9:
                    return TBLClassicPage.e((TBLClassicPage) this.function, (TBLExploreMoreClassicListener) this.params);
                case 10:
                    return TBLClassicPage.b((TBLClassicPage) this.function, (androidx.fragment.app.y) this.params);
                // Sends the intent from a text classification through a PendingIntent.
                case 11:
                    {
                        Context context = (Context) this.function;
                        TextClassification textClassification = (TextClassification) this.params;
                        String text = textClassification.getText();
                        // Text hash codes as request codes keep different texts on separate
                        // PendingIntents, while FLAG_UPDATE_CURRENT refreshes the extras of one
                        // that matches.
                        PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : defaultRequestCode,
                                textClassification.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        // On UPSIDE_DOWN_CAKE and later, sending goes through the API 34 helper;
                        // earlier versions call send() directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            Api34Helper.sendWithOptions(activity);
                        } else {
                            activity.send();
                        }
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        CoroutineScope scope = (CoroutineScope) this.function;
                        Function1 handler = (Function1) this.params;
                        // UNDISPATCHED starts the click handler immediately in the calling thread,
                        // until its first suspension.
                        CoroutineLauncher.launch(scope, null, CoroutineStart.UNDISPATCHED, new ClickHandler(handler, null), 1);
                        return Unit.INSTANCE;
                    }
                // Computes the magnifier centre for a text field being dragged.
                case 13:
                    {
                        FieldSelectionManager manager = (FieldSelectionManager) this.function;
                        long size = ((PackedSize) ((ValueHolder) this.params).getValue()).packedValue;
                        PackedOffset dragPosition = manager.getCurrentDragPosition();
                        if (dragPosition != null) {
                            long dragPacked = dragPosition.packedValue;
                            AnnotatedText transformedText = manager.getTransformedText();
                            // Requires a drag position and non-empty transformed text; otherwise
                            // the position stays unspecified.
                            if (transformedText != null && transformedText.text.length() != 0) {
                                TextHandle handle = (TextHandle) manager.draggingHandle.getValue();
                                int branch;
                                if (handle == null) {
                                    branch = -1;
                                } else {
                                    branch = FieldSelectionWhenMappings.$SwitchMap$unnamed$TextHandle[handle.ordinal()];
                                }
                                if (branch != -1) {
                                    long rawOffset;
                                    // Mapping values 1 and 2 take the selection's high 32 bits as
                                    // the offset; value 3 takes its low 32 bits.
                                    if (branch != 1 && branch != 2) {
                                        if (branch != 3) {
                                            ErrorReporter.noWhenBranchMatched();
                                            return offset;
                                        }
                                        long selection = manager.getFieldValue().selection;
                                        int marker = TextRangeUtils.MARKER;
                                        rawOffset = selection & 0xffffffffL;
                                    } else {
                                        long selection = manager.getFieldValue().selection;
                                        int marker = TextRangeUtils.MARKER;
                                        rawOffset = selection >> 32;
                                    }
                                    int textOffset = (int) rawOffset;
                                    TextFieldState state = manager.state;
                                    if (state != null) {
                                        LayoutResultProxy layoutResult = state.getLayoutResult();
                                        if (layoutResult != null) {
                                            TextFieldState currentState = manager.state;
                                            if (currentState != null) {
                                                AnnotatedText text = (AnnotatedText) currentState.textDelegate.text;
                                                if (text != null) {
                                                    // The offset is moved from original to transformed
                                                    // text and clamped to [0, text length], so
                                                    // getLineForOffset gets a valid index.
                                                    textOffset = manager.offsetMapping.originalToTransformed(textOffset);
                                                    int clampedOffset = MathUtils.coerceIn(textOffset, 0, text.text.length());
                                                    // The drag point is translated into the layout's
                                                    // inner coordinates, and its x comes from the high
                                                    // 32 bits as float bits.
                                                    float dragX = Float.intBitsToFloat((int) (layoutResult.translateToInner(dragPacked) >> 32));
                                                    TextLayoutData textLayout = layoutResult.value;
                                                    ParagraphLayout paragraphs = textLayout.multiParagraph;
                                                    int line = paragraphs.getLineForOffset(clampedOffset);
                                                    float lineLeft = textLayout.getLineLeft(line);
                                                    float lineRight = textLayout.getLineRight(line);
                                                    // Clamps x to the line's horizontal span; min and
                                                    // max allow lineLeft to be greater than lineRight.
                                                    float centerX = MathUtils.coerceIn(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                    if (PackedSize.equalsPacked(size, 0L)
                                                            || !(Math.abs(dragX - centerX) > (int) (size >> 32) / 2)) {
                                                        float lineTop = paragraphs.getLineTop(line);
                                                        float centerY = (paragraphs.getLineBottom(line) - lineTop) / 2.0F + lineTop;
                                                        // Packs centre x into the high 32 bits and centre y,
                                                        // the vertical middle of the line, into the low 32
                                                        // bits as raw float bits.
                                                        position = (long) Float.floatToRawIntBits(centerX) << 32
                                                                | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        offset = new PackedOffset(position);
                        return offset;
                    }
                case 14:
                    {
                        ((Function1) this.function).invoke(((TopicEntry) this.params).value);
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        // Logs a "topic" screen event carrying the package title from the current
                        // page state and the package id.
                        LogAttribute[] attributes = new LogAttribute[2];
                        String packageId = (String) this.function;
                        String title = ((TopicPageState) ((ValueHolder) this.params).getValue()).title;
                        attributes[0] = new LogAttribute("package_title", title);
                        attributes[1] = new LogAttribute("package_id", packageId);
                        ProfileType.logScreenEvent("topic", null, MapUtils.mapOf(attributes), 2);
                        return Unit.INSTANCE;
                    }
                // Returns true only when every block that is not a SpecialTopicBlock is checked
                // TRUE.
                case 16:
                    {
                        TopicPageState pageState = (TopicPageState) this.function;
                        StateList checkedStates = (StateList) this.params;
                        Iterable blocks = pageState.blocks;
                        ArrayList indices = new ArrayList<>();
                        int index = 0;
                        for (Object block : blocks) {
                            int nextIndex = index + 1;
                            // The index goes negative only after int overflow, and that is
                            // reported as an error.
                            if (index < 0) {
                                CollectionErrors.throwIndexOverflow();
                                throw null;
                            }
                            Integer integer;
                            if (!((TopicBlock) block instanceof SpecialTopicBlock)) {
                                integer = index;
                            } else {
                                integer = null;
                            }
                            if (integer != null) {
                                indices.add(integer);
                            }
                            index = nextIndex;
                        }
                        // A page with no ordinary blocks returns false, even though no checks
                        // fail.
                        if (!indices.isEmpty()) {
                            if (!indices.isEmpty()) {
                                int count = indices.size();
                                int position2 = 0;
                                Object entry;
                                do {
                                    if (position2 >= count) {
                                        return matches;
                                    }
                                    entry = indices.get(position2);
                                    position2++;
                                } while (StringUtils.areEqual(checkedStates.get(((Number) entry).intValue()), Boolean.TRUE));
                                matches = false;
                            }
                        } else {
                            matches = false;
                        }
                        return matches;
                    }
                case 17:
                    {
                        ((Function1) this.function).invoke(Integer.parseInt(((NumberOption) this.params).value));
                        return Unit.INSTANCE;
                    }
                case 18:
                    Navigation.navigate((ScreenNavigator) this.function, (String) this.params, 2);
                    return Unit.INSTANCE;
                case 19:
                    // Returns whatever updateWith produces for the list and controller.
                    return ItemListController.updateWith((List) this.function, (ItemListController) this.params);
                case 20:
                    ((ActionScheduler) this.function).schedule((ArrayFactory) this.params);
                    return Unit.INSTANCE;
                case 21:
                    {
                        ((Function1) this.function).invoke((SelectedItem) this.params);
                        return Unit.INSTANCE;
                    }
                case 22:
                    {
                        String query = (String) this.function;
                        SearchQueryHandler queryHandler = (SearchQueryHandler) this.params;
                        // A non-empty query is submitted; an empty one clears the handler.
                        if (query.length() > 0) {
                            queryHandler.submit(query);
                        } else {
                            queryHandler.clear();
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        ((Function1) this.function).invoke(((ResultItem) this.params).value);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, so callers see checked exceptions without
            // any wrapper.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and erasure makes the cast unchecked, so
     * any Throwable is thrown as-is; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
