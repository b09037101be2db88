/*
 * Packs many unrelated actions into one Function0. The kind byte picks a branch, which casts
 * target and argument to the types it expects and then runs. The branches cover event sending, ad
 * loading, accessibility scroll refresh, animated image decoding, back-stack unwinding, analytics
 * logging, receiver unregistering, work cancellation, composition slot lookup and size
 * calculation, among others. Most branches return Unit, and some return a computed value such as a
 * drawable, rect, lookup result or size. Any throwable, checked or not, leaves invoke unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DispatchTask implements Function0 {
    /**
     * Selects the branch in invoke. Any value not matched by a case, including everything above
     * 28, falls to the default size calculation.
     */
    public final byte kind;
    /**
     * The receiver of the action. Its real type depends on kind, and a mismatched pairing fails
     * with ClassCastException when invoke runs.
     */
    public final Object target;
    /**
     * The second input of the action, cast per branch just like target. In cases 5, 9 and the
     * default it is itself a function.
     */
    public final Object argument;

    public DispatchTask(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // The try covers every branch so that the catch can rethrow checked exceptions, such as
        // those the image decoding may raise, without declaring them.
        try {
            switch (this.kind) {
                case 0:
                    ((EventSink) this.target).send((SinkEvent) this.argument);
                    return Unit.INSTANCE;
                case 1: {
                    AdLoader loader = (AdLoader) this.target;
                    String adUnitId = (String) this.argument;
                    AdProviderImpl provider = loader.provider;
                    // Clears the loading flag before the null check, so a null ad unit id still
                    // ends the load attempt, with nothing requested.
                    loader.loading = false;
                    if (adUnitId != null) {
                        Map adUnits = ((AdConfig) ((ConfigSource) provider.configSource).current()).adUnits;
                        AdLoadCallback callback = new AdLoadCallback(provider, loader);
                        // A load is attempted only when ads are available. The request uses the
                        // configured AdUnitKey for the id, or one built from the id itself,
                        // together with the integer 1. currentAdUnitId is recorded only when
                        // loadAd returns true.
                        if (AdsAvailability.isAvailable()
                                && AdLoaderBridge.instance.loadAd(adUnitId,
                                        new AdRequest(((AdUnitKey) MapLookup.getOrDefault(MapLookup.defaultOf(new AdUnitKey(adUnitId)), adUnitId, adUnits)).value(), Integer.valueOf(1)),
                                        new CallbackAdapter(callback, (byte) 5))) {
                            loader.currentAdUnitId = adUnitId;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    AdProviderImpl provider = (AdProviderImpl) this.target;
                    AdError error = (AdError) this.argument;
                    // Resets interstitialShowing before logging the error message at ERROR level
                    // under the AdProviderImpl tag.
                    provider.interstitialShowing = false;
                    LogcatLogger.log(null, Log.ERROR, "AdProviderImpl", "Interstitial failed to show: ".concat(error.message));
                    return Unit.INSTANCE;
                }
                case 3:
                    return AndroidComposeView.g((AndroidComposeView) this.target, (KeyEvent) this.argument);
                case 4: {
                    ScrollObservation observation = (ScrollObservation) this.target;
                    AccessibilityDelegate delegate = (AccessibilityDelegate) this.argument;
                    AxisRange horizontal = observation.horizontalRange;
                    AxisRange vertical = observation.verticalRange;
                    Float lastX = observation.lastX;
                    Float lastY = observation.lastY;
                    // A delta is computed only when both the axis range and its last value exist;
                    // otherwise that axis counts as unmoved. For example, lastX 10 and a provider
                    // value of 25 give deltaX 15.
                    float deltaX = horizontal != null && lastX != null ? ((Number) horizontal.valueProvider.invoke()).floatValue() - lastX.floatValue() : 0.0f;
                    float deltaY = vertical != null && lastY != null ? ((Number) vertical.valueProvider.invoke()).floatValue() - lastY.floatValue() : 0.0f;
                    // With no movement on either axis, the refresh and notification are skipped,
                    // but lastX and lastY are still updated below.
                    if (deltaX != 0.0f || deltaY != 0.0f) {
                        int virtualId = delegate.toVirtualId(observation.nodeId);
                        // Refresh the bounds of the focused nodes after the scroll
                        NodeEntry focused = (NodeEntry) delegate.currentNodes().get(delegate.focusedId);
                        if (focused != null) {
                            try {
                                // An IllegalStateException while computing or setting bounds is
                                // swallowed, so the accessibility-focused node, the invalidate and
                                // the notification still run.
                                NodeInfo focusedInfo = delegate.focusedInfo;
                                if (focusedInfo != null) {
                                    focusedInfo.setBoundsInScreen(delegate.boundsOf(focused));
                                }
                            } catch (IllegalStateException unused) {
                            }
                        }
                        NodeEntry accessibilityFocused = (NodeEntry) delegate.currentNodes().get(delegate.accessibilityFocusedId);
                        if (accessibilityFocused != null) {
                            try {
                                NodeInfo accessibilityFocusedInfo = delegate.accessibilityFocusedInfo;
                                if (accessibilityFocusedInfo != null) {
                                    accessibilityFocusedInfo.setBoundsInScreen(delegate.boundsOf(accessibilityFocused));
                                }
                            } catch (IllegalStateException unused2) {
                            }
                        }
                        // The view is invalidated once both cached focus bounds are updated,
                        // before the scroll is queued for the scrolled node.
                        delegate.view.invalidate();
                        NodeEntry entry = (NodeEntry) delegate.currentNodes().get(virtualId);
                        if (entry != null) {
                            SemanticNode node = entry.node;
                            if (node != null) {
                                LayoutElement layoutElement = node.layoutElement;
                                if (layoutElement != null) {
                                    // The ranges are stored under the virtual id only when the
                                    // node has a layout element, and only then is a subtree change
                                    // reported for that element.
                                    if (horizontal != null) {
                                        delegate.pendingHorizontalScrolls.set(virtualId, horizontal);
                                    }
                                    if (vertical != null) {
                                        delegate.pendingVerticalScrolls.set(virtualId, vertical);
                                    }
                                    delegate.notifySubtreeChanged(layoutElement);
                                }
                            }
                        }
                    }
                    // Saves the current positions so that the next run measures its delta from
                    // here. Unlike the Number cast above, this cast requires the provider to yield
                    // a Float.
                    if (horizontal != null) {
                        observation.lastX = (Float) horizontal.valueProvider.invoke();
                    }
                    if (vertical != null) {
                        observation.lastY = (Float) vertical.valueProvider.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 5:
                    ((ObjectRef) this.target).element = ((Function0) this.argument).invoke();
                    return Unit.INSTANCE;
                case 6:
                    ((ValueSink) this.target).accept(this.argument);
                    return Unit.INSTANCE;
                case 7: {
                    AnimatedImageDecoder decoder = (AnimatedImageDecoder) this.target;
                    BooleanRef outDecoded = (BooleanRef) this.argument;
                    ImageSourceHandle source = decoder.source;
                    // When rewriting is enabled and the data starts with either GifSignatures
                    // entry, the source is rebuilt over a FrameDelayRewritingSource before
                    // decoding. Other data passes unchanged.
                    if (decoder.rewriteFrameDelay) {
                        ByteSource buffered = source.source();
                        if (buffered.rangeEquals(0L, GifSignatures.secondary) || buffered.rangeEquals(0L, GifSignatures.primary)) {
                            FrameDelayRewritingSource rewritingSource = new FrameDelayRewritingSource(source.source());
                            source = ImageSources.create(new BufferedWrapper(rewritingSource), source.getFileSystem());
                        }
                    }
                    Drawable drawable;
                    try {
                        // A direct decoder source is tried first. When none is available, the
                        // whole content is copied into a direct ByteBuffer, which is flipped for
                        // reading.
                        ImageDecoder.Source decodeSource = DecoderSources.toDecoderSource(source, decoder.options, true);
                        if (decodeSource == null) {
                            ByteSource bytes = source.source();
                            ByteBuffer allocateDirect;
                            try {
                                // request(Long.MAX_VALUE) buffers all remaining bytes, so the
                                // buffer size is the full length used for the allocation, cast to
                                // int.
                                bytes.request(Long.MAX_VALUE);
                                allocateDirect = ByteBuffer.allocateDirect((int) bytes.buffer().size);
                                while (!bytes.buffer().exhausted()) {
                                    bytes.buffer().read(allocateDirect);
                                }
                                ((Buffer) allocateDirect).flip();
                            } catch (Throwable th) {
                                // On failure the byte source is closed with the error attached and
                                // the error is rethrown. On success it is closed before the buffer
                                // is wrapped.
                                Closeables.closeFinally(bytes, th);
                                throw th;
                            }
                            bytes.close();
                            decodeSource = ImageDecoder.createSource(allocateDirect);
                        }
                        // The header listener is given the decoder and the outDecoded ref while
                        // decodeDrawable runs.
                        drawable = ImageDecoder.decodeDrawable(decodeSource, new HeaderDecodedListener(decoder, outDecoded, (byte) 0));
                    } catch (Throwable th2) {
                        // The image source is closed on both paths, with the failure attached when
                        // decoding throws, and the drawable is returned only after that close.
                        AutoCloseables.closeFinally(source, th2);
                        throw th2;
                    }
                    AutoCloseables.closeFinally(source, null);
                    return drawable;
                }
                case 8: {
                    Navigator navigator = (Navigator) this.target;
                    Context localContext = (Context) this.argument;
                    Unit unit = Unit.INSTANCE;
                    boolean popped = false;
                    BackStackEntry entry = navigator.backStack.lastEntry();
                    // Pops entries from the top while each is a skippable, transient or overlay
                    // screen, and stops at the first entry of any other kind. An empty stack skips
                    // the loop.
                    while (entry != null) {
                        int count = BackStackEntry.instanceCount;
                        boolean skippable = CoroutineLauncher.matches(entry, ReflectionHelper.kotlinClass(SkippableScreen.class));
                        boolean transientScreen = CoroutineLauncher.matches(entry, ReflectionHelper.kotlinClass(TransientScreen.class));
                        boolean overlay = CoroutineLauncher.matches(entry, ReflectionHelper.kotlinClass(OverlayScreen.class));
                        if (!skippable && !transientScreen && !overlay) {
                            break;
                        }
                        // If a pop fails, the activity finishes unless an AnchorScreen is still on
                        // the stack, and the action ends at once.
                        if (!navigator.popBackStack()) {
                            if (!navigator.contains(ReflectionHelper.kotlinClass(AnchorScreen.class))) {
                                // Finishing happens only when the context is an Activity; any
                                // other context is left as it is.
                                Activity activity = localContext instanceof Activity ? (Activity) localContext : null;
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                            return unit;
                        }
                        entry = navigator.backStack.lastEntry();
                        popped = true;
                    }
                    // When nothing was popped, for example when the top is a regular screen or the
                    // stack is empty, the activity finishes unless an AnchorScreen is present.
                    // After at least one successful pop it stays open.
                    if (!popped && !navigator.contains(ReflectionHelper.kotlinClass(AnchorScreen.class))) {
                        Activity activity = localContext instanceof Activity ? (Activity) localContext : null;
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return unit;
                }
                case 9:
                    ((Function1) this.target).invoke((Function0) this.argument);
                    return Unit.INSTANCE;
                case 10: {
                    Function1 function1 = (Function1) this.target;
                    Navigator navigator = (Navigator) this.argument;
                    // Hands the target function a NavigatorCallback that wraps the navigator.
                    function1.invoke(new NavigatorCallback(navigator, (byte) 0));
                    return Unit.INSTANCE;
                }
                case 11: {
                    ArticleUiState articleUiState = (ArticleUiState) this.target;
                    Function1 onChange = (Function1) this.argument;
                    TextSize current = articleUiState.textSize;
                    TextSize next;
                    // Cycles the text size from SMALL to STANDARD to LARGE and back to SMALL. Any
                    // other value is reported as unexpected and returns null without calling
                    // onChange.
                    switch (current) {
                        case SMALL:
                            next = TextSize.STANDARD;
                            break;
                        case STANDARD:
                            next = TextSize.LARGE;
                            break;
                        case LARGE:
                            next = TextSize.SMALL;
                            break;
                        default:
                            ErrorReporter.unexpected();
                            return null;
                    }
                    onChange.invoke(next);
                    return Unit.INSTANCE;
                }
                case 12:
                    ((Function1) this.target).invoke(((SelectableItem) this.argument).payload);
                    return Unit.INSTANCE;
                case 13:
                    ((Function1) this.target).invoke(((MenuOption) this.argument).payload);
                    return Unit.INSTANCE;
                case 14:
                    ((ActionHolder) this.target).onAction = (Function0) this.argument;
                    return Unit.INSTANCE;
                case 15: {
                    ShapeBackgroundNode node = (ShapeBackgroundNode) this.target;
                    ContentScope scope = (ContentScope) this.argument;
                    // Recomputes the outline from the node's shape at the current draw size and
                    // layout direction, and caches it on the node.
                    node.outline = node.shape.createOutline(scope.drawScope.size(), scope.getLayoutDirection(), scope);
                    return Unit.INSTANCE;
                }
                case 16: {
                    TrackerSubscription subscription = (TrackerSubscription) this.target;
                    TrackerListener listener = (TrackerListener) this.argument;
                    ReceiverTracker tracker = subscription.tracker;
                    // Under the tracker lock, the receiver is unregistered only when this listener
                    // was present and was the last one. Removing a listener that is absent changes
                    // nothing.
                    synchronized (tracker.lock) {
                        if (((LinkedHashSet) tracker.listeners).remove(listener) && ((LinkedHashSet) tracker.listeners).isEmpty()) {
                            WorkLogger.get().debug(TrackerTags.TAG, tracker.getClass().getSimpleName().concat(": unregistering receiver"));
                            tracker.appContext.unregisterReceiver((TrackerReceiver) tracker.receiver);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17:
                    ((Function1) this.target).invoke((ItemEvent) this.argument);
                    return Unit.INSTANCE;
                case 18: {
                    BlockItem blockItem = (BlockItem) this.target;
                    Function1 onClick = (Function1) this.argument;
                    ClickAnalytics analytics = blockItem.analytics;
                    // Click analytics are sent only when the item has them; the click handler runs
                    // either way.
                    if (analytics != null) {
                        ClickParams params = analytics.params;
                        ScreenTracker screenTracker = ScreenTracker.instance;
                        String elementName = params.elementName;
                        String elementText = params.elementText;
                        String blockName = params.blockName;
                        String screenName = params.screenName;
                        String contentType = params.contentType;
                        String contentTitle = params.contentTitle;
                        MapBuilder attributes = new MapBuilder();
                        attributes.put("element_name", elementName);
                        attributes.put("element_text", elementText);
                        attributes.put("block_name", blockName);
                        MapBuilder screenAttributes = new MapBuilder();
                        screenAttributes.put("screen_name", screenName);
                        // Content type and title are added only when non-empty. Element name,
                        // text, block name and screen name are always put.
                        if (contentType.length() > 0) {
                            screenAttributes.put("content_type", contentType);
                        }
                        if (contentTitle.length() > 0) {
                            screenAttributes.put("content_title", contentTitle);
                        }
                        // The screen attributes are merged into the element attributes and sent as
                        // a single click_element event.
                        attributes.putAll(screenAttributes.build());
                        ScreenTracker.logEvent("click_element", attributes.build());
                    }
                    onClick.invoke(blockItem);
                    return Unit.INSTANCE;
                }
                case 19: {
                    Function0 pinFun = (Function0) this.target;
                    MeasuredArea area = (MeasuredArea) this.argument;
                    // A non-null rect from the pin function wins. Otherwise the area's size is
                    // used at offset zero, or null is returned when the area's node is not
                    // attached.
                    if (pinFun != null) {
                        Rect2 rect2 = (Rect2) pinFun.invoke();
                        if (rect2 != null) {
                            return rect2;
                        }
                    }
                    if (!area.getNode().attached) {
                        area = null;
                    }
                    if (area != null) {
                        return Rects.fromOffsetAndSize(0L, SizeConversions.toSize(area.size));
                    }
                    return null;
                }
                case 20: {
                    KeyedRegistry registry = (KeyedRegistry) this.target;
                    String key = (String) this.argument;
                    registry.entries.remove(key);
                    return Unit.INSTANCE;
                }
                case 21: {
                    ItemController controller = (ItemController) this.target;
                    SelectableEntry selected = (SelectableEntry) this.argument;
                    controller.onSelect.invoke(selected);
                    return Unit.INSTANCE;
                }
                case 22: {
                    WorkCoordinator coordinator = (WorkCoordinator) this.target;
                    UUID uuid = (UUID) this.argument;
                    WorkDatabase database = coordinator.database;
                    // The cancel task runs inside a database transaction. Only after that is
                    // SchedulerHelper.schedule called with the coordinator's configuration,
                    // database and schedulers.
                    CancelTask cancelTask = new CancelTask(coordinator, uuid, (byte) 5);
                    database.runInTransaction(new TransactionRunnable(cancelTask, (byte) 4));
                    SchedulerHelper.schedule(coordinator.configuration, coordinator.database, coordinator.schedulers);
                    return Unit.INSTANCE;
                }
                case 23:
                    ((Function1) this.target).invoke(((ListEntry) this.argument).payload);
                    return Unit.INSTANCE;
                case 24:
                    TextCommands.submit((TextController) this.target, (String) this.argument, 2);
                    return Unit.INSTANCE;
                case 25:
                    ((Function1) this.target).invoke((String) this.argument);
                    return Unit.INSTANCE;
                case 26: {
                    StateTransformer transformer = (StateTransformer) this.target;
                    ClassRef stateClass = (ClassRef) this.argument;
                    // Pairs the transformer with the state class in a LogAttribute and returns it
                    // converted through Conversions.fromPair.
                    return Conversions.fromPair(new LogAttribute(transformer, stateClass));
                }
                case 27: {
                    CompositionLookup lookup = (CompositionLookup) this.target;
                    Object wanted = this.argument;
                    CompositionRecord record = lookup.composition;
                    SlotStore table = record.table;
                    // Scans the groups in order. For each group it checks the object key first and
                    // then each slot, and stops at the first match.
                    SlotReader reader = table.openReader();
                    SlotPosition position = null;
                    try {
                        int next;
                        search:
                        for (int group = 0; group < table.groupsSize; group = next) {
                            if (reader.hasObjectKey(group)) {
                                Object key = reader.objectKey(group);
                                KeyWrapper wrapper = key instanceof KeyWrapper ? (KeyWrapper) key : null;
                                // The comparison is by identity, either to the value itself or to
                                // a KeyWrapper's wrapped value, so an equal but distinct object
                                // does not match.
                                if (key == wanted || (wrapper != null ? wrapper.value : null) == wanted) {
                                    // A match on the key yields a null slot, which marks the group
                                    // itself rather than one of its slots.
                                    position = new SlotPosition(group, null);
                                    break search;
                                }
                            }
                            int[] groups = reader.groups;
                            int dataStart = GroupLayout.dataIndex(groups, group);
                            next = group + 1;
                            // The slot count is the next group's data start, groups[next * 5 + 4],
                            // or slotsSize for the last group, minus this group's data start. For
                            // example, starts of 10 and 14 give 4 slots.
                            int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotsSize) - dataStart;
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object value = reader.slotAt(group, slot);
                                KeyWrapper wrapper = value instanceof KeyWrapper ? (KeyWrapper) value : null;
                                if (value == wanted || (wrapper != null ? wrapper.value : null) == wanted) {
                                    position = new SlotPosition(group, slot);
                                    break search;
                                }
                            }
                        }
                    } finally {
                        // Closes the scanning reader even when the scan throws, before a second
                        // reader is opened for the path.
                        reader.close();
                    }
                    List list;
                    // When a match is found, a fresh reader traces the path to it and the
                    // composition's current path is appended. With no match the list is empty. In
                    // both cases the list is paired with the record key.
                    if (position != null) {
                        int groupIndex = position.group;
                        Integer slotIndex = position.slot;
                        SlotReader pathReader = table.openReader();
                        ArrayList path;
                        try {
                            path = ScriptBuilder.tracePath(pathReader, groupIndex, slotIndex);
                        } finally {
                            pathReader.close();
                        }
                        list = ListUtils.plus(path, record.currentPath());
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    return new LookupResult(list, record.key);
                }
                case 28: {
                    LogAttribute[] pairs = new LogAttribute[2];
                    ViewedBlock viewedBlock = (ViewedBlock) this.target;
                    LoggingType loggingType = (LoggingType) this.argument;
                    ScreenTracker screenTracker2 = ScreenTracker.instance;
                    pairs[0] = new LogAttribute("block_name", viewedBlock.name);
                    pairs[1] = new LogAttribute("block_text", viewedBlock.text);
                    // Block name and text go first, then the logging type's parameters are merged
                    // in, and everything is sent as one block_view event.
                    ScreenTracker.logEvent("block_view", MapUtils.plus(MapUtils.mapOf(pairs), LoggingParams.toMap(loggingType)));
                    return Unit.INSTANCE;
                }
                // Handles every unmatched kind: the argument function supplies a LayoutSpec, and
                // the calculated size is packed into a long and returned wrapped in a SizeValue.
                default: {
                    SizeCalculator calculator = (SizeCalculator) this.target;
                    LayoutSpec spec = (LayoutSpec) ((Function0) this.argument).invoke();
                    long packed = Conversions.toPacked(calculator.calculate(spec));
                    return new SizeValue(packed);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this line never completes; the throw keyword only
            // satisfies the compiler's flow checks.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as-is. The
        // RuntimeException return type exists only so that callers can write throw.
        throw (T) thrown;
    }
}
