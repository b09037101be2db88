/*
 * Gathers static helpers for three jobs: composing an ad unit and a topic page, turning an ad
 * response JSON map into an ads_mobile_sdk.i2, and small view, UTF-8, buffer and logging
 * utilities. renderTopicContent looks up an ItemViewModel per route and passes its TopicState to
 * renderTopicItems, which maps each item to one content block. renderTaboolaUnit keeps one
 * TBLClassicComposeUnit per pageId_pageUrl key in the view model's units map, so later passes
 * reuse it instead of fetching again. parseAdResponse hands safe_browsing to parseSafeBrowsing and
 * orientation to parseOrientation, and readByteArray checks its count before readByteArrayOf and
 * readFully copy bytes out.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyratra.android.TBLClassicComposeUnit;
import com.cyratra.android.Taboola;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.logging.Level;

/**
 * Declared abstract and holding only static methods, so no instance is needed and the class itself
 * has no fields; state lives only in the arguments and the objects they reach.
 */
public abstract class AdHelpers {
    /**
     * Shows the ad unit described by config inside a layout node. Bits of changed decide how dirty
     * is built, and dirty decides whether the body runs or is skipped through impl.Q(). In the
     * body, the unit for pageId_pageUrl is taken from viewModel.units or built, configured and
     * fetched once, and the node's alpha follows whether viewModel.impressionCache holds
     * UnitState.Content for that key. A flag in the repository's ad unit configs adds a text
     * overlay with the unit's identifiers. The scope update at the end receives every argument,
     * with modifier possibly already replaced.
     */
    public static final void renderTaboolaUnit(UnitParams config, Modifier modifier, Function1 onLoaded, ArrayFactory onError, Function1 onResize, TaboolaViewModel viewModel, Composer composer, int changed) {

        // getClass() on config throws NullPointerException when config is null, before any of its
        // fields are read; the same idiom guards other parameters and values throughout the file.
        config.getClass();
        String title = config.b;
        String pageType = config.c;
        String pageUrl = config.d;
        String pageId = config.a;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(631634376);
        // dirty packs one three-bit field per parameter: config in bits 1–3, modifier 4–6,
        // onLoaded 7–9, onError 10–12, onResize 13–15, viewModel 16–18. A field that is zero in
        // changed gets the higher or lower code of its position from f or h, e.g. 256 or 128 for
        // onLoaded; for config and viewModel, bit 3 or bit 18 of changed chooses h over f. The
        // modifier field always receives 0x30, and fields already non-zero in changed are kept as
        // given.
        int dirty = ((changed & 6) == 0 ? (((changed & 8) == 0 ? impl.f(config) : impl.h(config)) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(onLoaded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.h(onError) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.h(onResize) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? impl.f(viewModel) : impl.h(viewModel)) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and bits 1, 4, 7, 10, 13 and 16, the lowest bit of each field; the
        // comparison with 0x12492 is false only when bit 0 is clear and all six field bits are
        // set, bit 4 always being set by the fixed 0x30. N receives bit 0 and this flag, and its
        // result picks between the full body and impl.Q().
        if (impl.N(dirty & 1, (dirty & 0x12493) != 74898)) {
            impl.S();
            // The caller's modifier survives only when bit 0 of changed is set and x() returns
            // false, in which case Q() is called; in every other case it is replaced by
            // ModifierCompanion.b before it feeds the alpha modifiers below and the scope update
            // at the end.
            if ((changed & 1) != 0 && !impl.x()) {
                impl.Q();
            } else {
                modifier = ModifierCompanion.b;
            }
            impl.q();
            Context context = (Context) impl.j(AndroidLocals.b);

            // The key joins pageId and pageUrl with an underscore, e.g. "home" and "p1" give
            // "home_p1"; the same string is built again as unitKey below, so the units map, the
            // caches written for a new unit and the impressionCache and clickCache reads further
            // down all use one key.
            String key = StringConcat.n(pageId, "_", pageUrl);
            boolean invalidateCache = impl.f(key);
            Object unit = impl.K();
            EmptyMarker factory = Composers.a;
            // The units map is consulted when f(key) is true or K returns the Composers.a marker;
            // otherwise the object from K is used as the unit. Even when consulted,
            // viewModel.units decides whether anything is built, so a key that already has a unit
            // never leads to a second fetchContent call from this method.
            if (invalidateCache || unit == factory) {
                viewModel.getClass();
                context.getClass();
                String unitKey = new StringBuilder(pageId).append("_").append(pageUrl).toString();
                LinkedHashMap units = viewModel.units;
                Object existing = units.get(unitKey);
                if (existing == null) {
                    // A new unit starts its bookkeeping fresh: impression state Skeleton, so the
                    // fade below targets 0 until the state becomes Content, no error or click
                    // entry, and placement 0. Because clickCache is cleared, the value read from
                    // it further down falls back to 1 for a freshly built unit.
                    viewModel.impressionCache.put(unitKey, UnitState.Skeleton);
                    viewModel.errorCache.remove(unitKey);
                    viewModel.clickCache.remove(unitKey);
                    viewModel.placements.put(unitKey, 0);
                    // The unit is built with the application context of the composition's context,
                    // pageId, title and the value 1, and receives a UnitListener holding onLoaded,
                    // viewModel, unitKey, onResize, config and onError.
                    TBLClassicComposeUnit newUnit = Taboola.getClassicPage(pageUrl, pageType)
                            .buildComposeUnit(context.getApplicationContext(), pageId, title, 1,
                            new UnitListener(onLoaded, viewModel, unitKey, onResize, config, onError));
                    // The HashMap copy constructor gives a separate map, so the two puts below
                    // leave config.f unchanged; if config.f already holds either key, its value is
                    // overwritten here with "true" or "1".
                    HashMap properties = new HashMap<>(config.f);
                    properties.put("enableHorizontalScroll", "true");
                    properties.put("setFetchPolicy", "1");
                    newUnit.setUnitExtraProperties(properties);
                    // Width matches the parent and height wraps content, so the unit's own content
                    // decides how tall it is inside the node.
                    newUnit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    newUnit.setFocusable(false);
                    newUnit.setFocusableInTouchMode(false);
                    // Together with the two calls above, neither the unit nor anything inside it
                    // can take focus.
                    newUnit.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    newUnit.setTargetType(config.e);
                    // fetchContent runs before the unit is stored in units; since later passes
                    // find it in the map, each key fetches once for as long as its entry stays in
                    // viewModel.units.
                    newUnit.fetchContent();
                    units.put(unitKey, newUnit);
                    existing = newUnit;
                }
                // Either way, the unit cast here and passed to g0 is the one found in, or just
                // added to, viewModel.units.
                unit = (TBLClassicComposeUnit) existing;
                impl.g0(unit);
            }

            TBLClassicComposeUnit composeUnit = (TBLClassicComposeUnit) unit;
            // The cleanup action is rebuilt when the viewModel field XOR 0x30000 exceeds 131072
            // and h(viewModel) holds, when bits 16–17 of dirty equal 131072, when f(key) is true,
            // or when K returns the marker. It always pairs viewModel with the current key and tag
            // 3, and whichever instance results is then handed to LogcatLogger.i.
            boolean invalidCleanup = ((dirty & 0x70000 ^ 0x30000) > 131072 && impl.h(viewModel) || (dirty & 0x30000) == 131072) | impl.f(key);
            Object cleanupEffect = impl.K();
            if (invalidCleanup || cleanupEffect == factory) {
                cleanupEffect = new ViewModelKeyAction(viewModel, key, (byte) 3);
                impl.g0(cleanupEffect);
            }
            LogcatLogger.i((ArrayFactory) cleanupEffect, null, impl, 0, 2);

            int slotUsed = TBLClassicComposeUnit.$stable;
            // The stability value read from TBLClassicComposeUnit.$stable is passed both to
            // ComposeVisibilityEffect here and to GetClassicUnitView inside the node below.
            SdkUtils.ComposeVisibilityEffect(composeUnit, impl, slotUsed);

            // Only UnitState.Content gives opacity 1.0 with FadeSpecs.a; Skeleton, any other
            // state, or a missing entry (null compared with ==) gives 0.0 with FadeSpecs.b, so the
            // unit fades in once its state becomes Content and fades out if it leaves it.
            boolean isContentState = (UnitState) viewModel.impressionCache.get(key) == UnitState.Content;
            float targetOpacity = isContentState ? 1.0f : 0.0f;
            Lazy fadeAnimationState = FloatAnimations.animateFloat(targetOpacity, isContentState ? FadeSpecs.a : FadeSpecs.b, "TaboolaFadeInFadeOut", impl, 3072, 20);

            Integer clickDepth = (Integer) viewModel.clickCache.get(key);
            // A missing clickCache entry gives 1, which is also the case right after a new unit is
            // built. The value becomes the second argument of AlphaModifiers.c, applied over
            // AlphaModifiers.b(modifier, 1.0f), and the result is passed through ImageDefaults.n.
            int height = clickDepth != null ? clickDepth.intValue() : 1;
            Modifier slotWrappedModifier = ImageDefaults.n(AlphaModifiers.c(AlphaModifiers.b(modifier, 1.0f), height));

            // AlphaProvider wraps fadeAnimationState with tag 2 and is rebuilt only when
            // f(fadeAnimationState) is true or K returns the marker; the resulting Function1 is
            // combined with the wrapped modifier by ContextHelper.f0.
            boolean alphaInvalidated = impl.f(fadeAnimationState);
            Object alphaProvider = impl.K();
            if (alphaInvalidated || alphaProvider == factory) {
                alphaProvider = new AlphaProvider(fadeAnimationState, (byte) 2);
                impl.g0(alphaProvider);
            }
            Modifier alphaOverlayModifier = ContextHelper.f0(slotWrappedModifier, (Function1) alphaProvider);

            ColorValue backgroundColor = ThemeColors.f;
            // The column measure policy is built from the ThemeColors.f color and false; the same
            // color later backs the debug overlay's background.
            ColumnMeasurePolicy columnPolicy = BoxLayouts.c(backgroundColor, false);
            // compositionHash is Long.hashCode of impl.T, boxed further down before it is set on
            // the node.
            int compositionHash = Long.hashCode(impl.T);
            CompositionContext compositionContext = impl.l();
            Modifier scrolledModifier = TimeUnits.L(impl, alphaOverlayModifier);
            UiNodes.Ro.getClass();
            impl.a0();
            // impl.S chooses between creating the node with NodeFactories.S and calling j0(); the
            // Updater calls that follow run in both cases.
            if (impl.S) {
                impl.k(NodeFactories.S);
            } else {
                impl.j0();
            }
            // The setters run in a fixed order: measure policy, composition context, the boxed
            // hash followed by Updater.j, then the modifier built by TimeUnits.L from the alpha
            // overlay modifier. GetClassicUnitView runs after them, inside this node, before the
            // debug branch and the closing p(true).
            Updater.k(impl, NodeSetters.g, columnPolicy);
            Updater.k(impl, NodeSetters.f, compositionContext);
            Integer boxedHash = compositionHash;
            Updater.k(impl, NodeSetters.h, boxedHash);
            Updater.j(impl);
            Updater.k(impl, NodeSetters.e, scrolledModifier);

            composeUnit.GetClassicUnitView(impl, slotUsed);

            // The flag at buildAdUnitConfigs().a.b is read on every pass, so the overlay follows
            // that value whenever it changes; the cast requires viewModel.repository to be an
            // ApiCaller.
            if (((ApiCaller) viewModel.repository).buildAdUnitConfigs().a.b) {
                impl.W(-90575590);
                // Debug overlay listing the unit's identifiers
                String debugLabel = StringJoiner.t(new StringBuilder(title).append("\n").append(pageId), "\n", pageType, "\n", pageUrl);
                Modifier debugBackground = Backgrounds.a(backgroundColor);
                Codec textColors = ThemeLocals.a;
                // The overlay background is the o color from the TextColors local at 80 percent
                // alpha, laid over ThemeColors.f; the text uses the n color from TextColors and
                // style values from the Typography and Shapes locals.
                long alphaColor = Colors.b(((TextColors) impl.j(textColors)).o, 0.8F);
                Codec typography = TypographyLocals.a;
                BasicText.b(debugLabel, ResultKt.J(TextDecorations.d(debugBackground, alphaColor, TextColor.a(((Typography) impl.j(typography)).p)), ((Typography) impl.j(typography)).e, ((Typography) impl.j(typography)).c),
                        ((TextColors) impl.j(textColors)).n, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyles.a(((Shapes) impl.j(ThemeLocals.b)).n, 0L, 0L, null, null, 0L, null, 0L, null, 16744447), impl, 0, 0,
                        131064);
                // Both branches open with their own W key and end with p(false), so the calls stay
                // balanced whichever branch runs; the p(true) after them closes the node.
                impl.p(false);
            } else {
                impl.W(-89843308);
                impl.p(false);
            }
            impl.p(true);
        } else {
            impl.Q();
        }

        // When r() returns a ScopeUpdate, its d field gets a RenderTaboolaUnitBlock built from the
        // same arguments and the original changed rather than dirty; modifier here is the value
        // possibly replaced at the top of the body.
        ScopeUpdate tail = impl.r();
        if (tail != null) {
            tail.d = new RenderTaboolaUnitBlock(config, modifier, onLoaded, onError, onResize, viewModel, changed);
        }
    }


    /**
     * Resolves the ItemViewModel for one topic page and renders its state. The view model is
     * fetched from the store owner under the key pageType&pageId, with an ItemFactory over pageId
     * and pageType as its creation block. When state.e is false and state.h is null,
     * ScreenTracking.h is called with the state's a value; on every body run the state then goes
     * to renderTopicItems with an ItemRefresh action for the view model and the caller's
     * callbacks.
     */
    public static final void renderTopicContent(String pageId, String pageType, Function1 onLoaded, ArrayFactory onError, ArrayFactory onRetry, Function1 onResize, Function2 content, Composer composer, int changed) {
        // pageType and onLoaded are not null-checked here; each of the other reference parameters
        // throws NullPointerException at once when null.
        pageId.getClass();
        onError.getClass();
        onRetry.getClass();
        onResize.getClass();
        content.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.Y(-1706811662);
        int dirty = changed;
        // Record which parameters changed since the last composition
        dirty = dirty | (impl.f(pageId) ? 4 : 2);
        dirty = dirty | (impl.f(pageType) ? 32 : 16);
        dirty = dirty | (impl.h(onLoaded) ? 256 : 128);
        dirty = dirty | (impl.h(onError) ? 2048 : 1024);
        dirty = dirty | (impl.h(onRetry) ? 16384 : 8192);
        dirty = dirty | (impl.h(onResize) ? 131072 : 65536);
        dirty = dirty | (impl.h(content) ? 1048576 : 524288);

        // 0x92493 keeps bit 0 and bits 1, 4, 7, 10, 13, 16 and 19, the lowest bit of each of the
        // seven fields; the flag passed to N is false only when bit 0 is clear and all seven of
        // those bits are set.
        if (impl.N(dirty & 1, (0x92493 & dirty) != 599186)) {
            // View model key combines page type and page id
            String routeName = StringConcat.n(pageType, "&", pageId);

            int slotCheckMask = dirty & 0xe;
            // True when the pageType field is exactly 32 or the pageId field exactly 4, the higher
            // code for either string; a field of 6 or 48 built from changed does not count.
            // ItemFactory is then rebuilt with the current pageId and pageType.
            boolean slotBoundsExceeded = ((dirty & 0x70) == 32) | (slotCheckMask == 4);

            Object retryBlockFactory = impl.K();
            EmptyMarker empty = Composers.a;
            if (slotBoundsExceeded || retryBlockFactory == empty) {
                retryBlockFactory = new ItemFactory(pageId, pageType, (byte) 0);
                impl.g0(retryBlockFactory);
            }
            ArrayFactory retryBlock = (ArrayFactory) retryBlockFactory;

            ItemStore storeOwner = StoreOwnerLocals.a(impl);
            // Without a store owner the message goes to CoroutineErrors.o and the method returns
            // at once, so the ScopeUpdate step at the end is not reached on this path.
            if (storeOwner == null) {
                CoroutineErrors.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }

            ViewModelExtras extras = ExtrasFactory.n(storeOwner);
            ViewModelFactory factory = FactoryLocals.a(impl);
            // ViewModels.G receives the ItemViewModel class, the owner's store, routeName, the
            // owner's extras, the local factory and retryBlock; because routeName holds both
            // pageType and pageId, each pair maps to its own entry in that store.
            ItemViewModel viewModel = (ItemViewModel) ViewModels.G(ReflectionHelper.a(ItemViewModel.class), storeOwner.getViewModelStore(), routeName, extras, factory, retryBlock);

            Lazy stateFlow = ImageDefaults.o(viewModel.f, impl);
            // ScreenTracking.h runs only while state.e is false and state.h is null; its arguments
            // are "topic" twice, state.a, pageId and a SwitchedFunction0 over pageId and stateFlow
            // with tag 15.
            if (!((TopicState) stateFlow.getValue()).e && ((TopicState) stateFlow.getValue()).h == null) {
                impl.W(492203854);
                String errorSubtitle = ((TopicState) stateFlow.getValue()).a;

                // The SwitchedFunction0 is rebuilt when f(stateFlow) is true, when the pageId
                // field is exactly 4, or when K returns the marker.
                boolean modifierInvalidated = impl.f(stateFlow) | slotCheckMask == 4;
                Object errorModifierMac = impl.K();
                if (modifierInvalidated || errorModifierMac == empty) {
                    errorModifierMac = new SwitchedFunction0(pageId, stateFlow, (byte) 15);
                    impl.g0(errorModifierMac);
                }
                // dirty << 9 & 0x1c00 moves the pageId field from bits 1–3 to bits 10–12, so a
                // field value of 4 becomes 2048; it is ORed with 0x36, and 80 is passed as the
                // last argument.
                ScreenTracking.h("topic", "topic", errorSubtitle, pageId, null, (ArrayFactory) errorModifierMac, null, impl, dirty << 9 & 0x1c00 | 0x36, 80);
                impl.p(false);
            } else {
                impl.W(492697808);
                impl.p(false);
            }

            TopicState topicState = (TopicState) stateFlow.getValue();
            // ItemRefresh with tag 27 wraps viewModel and is rebuilt only when h(viewModel) is
            // true or K returns the marker; in renderTopicItems it becomes refreshAction, which
            // both TopicEffect and TopicListContent receive.
            boolean actionInvalidated = impl.h(viewModel);
            Object actionFactory = impl.K();
            if (actionInvalidated || actionFactory == empty) {
                actionFactory = new ItemRefresh(viewModel, (byte) 27);
                impl.g0(actionFactory);
            }
            ArrayFactory itemRefresh = (ArrayFactory) actionFactory;

            // shifted moves pageId from bits 1–3 to 4–6, onResize from 16–18 to 19–21 and content
            // from 19–21 to 22–24; onError and onRetry already sit at bits 10–15; dirty << 9 moves
            // onLoaded from 7–9 to 16–18, so 256 becomes 131072. Bit 3 is set as 8 while bits 1–2
            // stay empty, so renderTopicItems tests state with h rather than f, and the
            // refreshAction field at bits 7–9 is left empty for it to fill.
            int shifted = dirty << 3;
            renderTopicItems(topicState, pageId, itemRefresh, onError, onRetry, onLoaded, onResize, content, impl,
                    shifted & 0x70 | 8 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty << 9 | 0x380000 & shifted | shifted & 0x1c00000);
        } else {
            impl.Q();
        }

        ScopeUpdate tail = impl.r();
        if (tail != null) {
            tail.d = new TopicBlock(pageId, pageType, onLoaded, onError, onRetry, onResize, content, changed);
        }
    }

    /**
     * Lays out the topic items of state inside TopicBox.a. A remembered ListState drives a
     * TopicEffect keyed on refreshAction; a StateMap holds one Boolean per item index and a
     * snapshot-derived binding over state and that map gives hasLoadingItems. Each item becomes
     * one block chosen by its type, and the blocks, flags and callbacks are bundled into
     * TopicListContent as the box's content, with onError and onRetry passed to TopicBox.a
     * directly.
     */
    public static final void renderTopicItems(TopicState state, String pageId, ArrayFactory refreshAction, ArrayFactory onError, ArrayFactory onRetry, Function1 onLoaded, Function1 onResize, Function2 content, Composer composer, int changed) {
        state.getClass();
        List items = state.d;
        pageId.getClass();
        onError.getClass();
        onRetry.getClass();
        onResize.getClass();
        content.getClass();
        ComposerImpl comp = (ComposerImpl) composer;
        comp.Y(119298379);
        int mask;
        // mask uses the same three-bit fields as renderTaboolaUnit: state 1–3, with bit 3 of
        // changed choosing h over f, pageId 4–6, refreshAction 7–9, onError 10–12, onRetry 13–15,
        // onLoaded 16–18, onResize 19–21 and content 22–24. A field already non-zero in changed is
        // copied unchanged.
        if ((changed & 6) == 0) {
            mask = (((changed & 8) == 0 ? comp.f(state) : comp.h(state)) ? 4 : 2) | changed;
        } else {
            mask = changed;
        }
        if ((changed & 0x30) == 0) {
            mask |= comp.f(pageId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            mask |= comp.h(refreshAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            mask |= comp.h(onError) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            mask |= comp.h(onRetry) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            mask |= comp.h(onLoaded) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            mask |= comp.h(onResize) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            mask |= comp.h(content) ? 8388608 : 4194304;
        }

        // 0x492493 keeps bit 0 and the lowest bit of each of the eight fields; the flag passed to
        // N is false only when bit 0 is clear and all eight of those bits are set, and N's result
        // picks between the body and Q().
        if (comp.N(mask & 1, (0x492493 & mask) != 4793490)) {
            Object[] scrollEffectKeys = new Object[0];
            Object scrollStateHolderFactory = comp.K();
            EmptyMarker factorySentinel = Composers.a;

            // Unlike the other remembered values here, this factory depends on no input: it is
            // built only when K returns the marker, and IntrinsicsUtil.R receives it together with
            // an empty key array.
            if (scrollStateHolderFactory == factorySentinel) {
                scrollStateHolderFactory = new ValueHolderFactory((byte) 19);
                comp.g0(scrollStateHolderFactory);
            }

            ListState scrollStateHolder = (ListState) IntrinsicsUtil.R(scrollEffectKeys, (ArrayFactory) scrollStateHolderFactory, comp, 48);

            // TopicEffect is rebuilt when f(scrollStateHolder) is true, when the refreshAction
            // field equals 256, or when K returns the marker; ImageDefaults.f then receives it
            // with Unit.a as its key argument.
            boolean effectInvalidated = comp.f(scrollStateHolder) | (mask & 0x380) == 256;
            Object scrollEffectBlock = comp.K();

            if (effectInvalidated || scrollEffectBlock == factorySentinel) {
                scrollEffectBlock = new TopicEffect(scrollStateHolder, refreshAction, null);
                comp.g0(scrollEffectBlock);
            }
            ImageDefaults.f(comp, (Function2) scrollEffectBlock, Unit.a);

            // One loading flag per item, reset when the item list changes
            boolean itemsChanged = comp.f(items);
            Object loadingFlagsFactory = comp.K();

            if (itemsChanged || loadingFlagsFactory == factorySentinel) {
                StateMap newFlags = new StateMap();
                loadingFlagsFactory = newFlags;
                // The map gets one FALSE entry per index, e.g. three items give {0: false, 1:
                // false, 2: false}; an empty list gives an empty map. A new map replaces the old
                // one whenever f(items) is true, so flags set for a previous list do not carry
                // over.
                int totalItems = items.size();
                for (int index = 0; index < totalItems; index++) {
                    newFlags.put(index, Boolean.FALSE);
                }
                comp.g0(loadingFlagsFactory);
            }
            StateMap stateFlags = (StateMap) loadingFlagsFactory;

            boolean itemsChangedAgain = comp.f(items);
            Object hasLoadingFactory = comp.K();
            // The binding is rebuilt under a second f(items) test, wrapping a SwitchedFunction0
            // over state and stateFlags (tag 16) in SnapshotLazy.b.
            if (itemsChangedAgain || hasLoadingFactory == factorySentinel) {
                hasLoadingFactory = SnapshotLazy.b(new SwitchedFunction0(state, stateFlags, (byte) 16));
                comp.g0(hasLoadingFactory);
            }

            Lazy loadingBinding = (Lazy) hasLoadingFactory;
            // The Boolean read here decides, for footer items below, between EmptyContent.M and
            // TaboolaFeed.H.
            boolean hasLoadingItems = (Boolean) loadingBinding.getValue();

            // renderSlots keeps the state field (bits 1–3), sets bit 3 and keeps the pageId field
            // (bits 4–6); shifting left by 6 and masking with 0x1c00 keeps only the pageId bits,
            // now at 10–12, so a pageId value of 32 becomes 2048.
            int renderSlots = mask & 0xe | 8 | mask & 0x70;

            comp.W(206871127);

            // One block is added per item, null items included, so renderedSlots has the same
            // length and order as items and index i matches key i in stateFlags.
            ArrayList renderedSlots = new ArrayList<>(ListUtils.c0(items, 10));

            for (TopicItem item : (List<TopicItem>) items) {
                Function2 activeBlock;

                // HeaderItem, ContentItem and FooterItem each have a branch; any other type and a
                // null item both fall to EmptyContent.M under the same W key -694090581.
                if (item != null) {
                    if (item instanceof HeaderItem) {
                        comp.W(-695109024);
                        // Header blocks receive state.f, two empty strings, pageId, state.a and
                        // TopicPageType.TOPIC_DETAIL.
                        activeBlock = TopicComponents.u(state.f, "", "", pageId, state.a, TopicPageType.TOPIC_DETAIL, comp, renderSlots << 6 & 0x1c00 | 0x301b0);
                        comp.p(false);
                    } else if (item instanceof ContentItem) {
                        comp.W(-694718362);
                        // Content blocks receive state.f, state.b, an empty string, pageId, the
                        // result of the item's a.a(comp) and ScrollType.INFINITE_SCROLL, plus a
                        // trailing 0 that the header call does not take.
                        activeBlock = ScrollItems.o(state.f, state.b, "", pageId, ((ContentItem) item).a.a(comp), ScrollType.INFINITE_SCROLL, comp,
                                renderSlots << 6 & 0x1c00 | 0x30180, 0);
                        comp.p(false);
                    } else if (item instanceof FooterItem) {
                        comp.W(-694305070);
                        // While hasLoadingItems is true a footer renders as EmptyContent.M; once
                        // it is false, TaboolaFeed.H renders the footer's a value. The inner W/p
                        // pair sits inside the outer footer pair, so a new branch must keep both
                        // balanced.
                        if (hasLoadingItems) {
                            comp.W(-694268893);
                            activeBlock = EmptyContent.M(comp);
                            comp.p(false);
                        } else {
                            comp.W(-694208443);
                            activeBlock = TaboolaFeed.H(((FooterItem) item).a, comp);
                            comp.p(false);
                        }
                        comp.p(false);
                    } else {
                        comp.W(-694090581);
                        activeBlock = EmptyContent.M(comp);
                        comp.p(false);
                    }
                } else {
                    comp.W(-694090581);
                    activeBlock = EmptyContent.M(comp);
                    comp.p(false);
                }

                renderedSlots.add(activeBlock);
            }
            comp.p(false);

            StackedAlignment alignment = StackedAlignment.Stacked;
            // TopicListContent receives the state, the rendered blocks, refreshAction, the flag
            // map, onLoaded, content, onResize and loadingBinding, and is wrapped by StringUtils.U
            // with key -934667254 as the content argument of TopicBox.a.
            TopicListContent listContent = new TopicListContent(state, renderedSlots, refreshAction, stateFlags, onLoaded, content, onResize, loadingBinding);
            // mask >> 3 moves onError from bits 10–12 to 7–9 (0x380) and onRetry from 13–15 to
            // 10–12 (0x1c00); those two fields are ORed with 0x6000006, and 242 is passed as the
            // last argument.
            int contentFlags = mask >> 3;

            TopicBox.a(alignment, null, onError, onRetry, null, false, null, null, StringUtils.U(-934667254, listContent, comp), comp, contentFlags & 0x380 | 0x6000006 | contentFlags & 0x1c00, 242);
        } else {
            comp.Q();
        }

        ScopeUpdate tail = comp.r();
        if (tail != null) {
            tail.d = new TopicItemsBlock(state, pageId, refreshAction, onError, onRetry, onLoaded, onResize, content, changed);
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Landscape" or an empty string returns -1, the same
     * value parseAdResponse keeps when the orientation key is absent. A null key would throw
     * NullPointerException from the string switch; the caller in parseAdResponse checks its value
     * with getClass() first.
     */
    public static int parseOrientation(String key) {
        switch (key) {
            case "landscape":
                return 6;
            case "portrait":
                return 7;
            default:
                return -1;
        }
    }

    /**
     * Reads every entry of json once and fills a local per known key, starting from defaults:
     * empty lists and strings, zero durations, orientation -1, UNKNOWN or FORMAT_DEFAULT enums,
     * and null for optional objects. After the loop it adjusts showableImpressionType, rewrites
     * adapters against the final data map and builds the i2, passing formatCode through unchanged.
     * Any exception in the loop or constructor, including a NullPointerException from a getClass()
     * guard, is recorded and turns the whole result into null, so callers must treat null as a
     * failed parse.
     */
    public static ads_mobile_sdk.i2 parseAdResponse(JsonMap json, int formatCode, RequestContext loader) {
        ads_mobile_sdk.ds1 jsonUtils = ads_mobile_sdk.ds1.a;
        try {
            ArrayList renderers = new ArrayList<>();
            ads_mobile_sdk.bc adType = ads_mobile_sdk.bc.UNKNOWN;
            ArrayList clickUrls = new ArrayList<>();
            ArrayList impressionUrls = new ArrayList<>();
            ArrayList adLoadUrls = new ArrayList<>();
            ads_mobile_sdk.e2 impressionType = ads_mobile_sdk.e2.FORMAT_DEFAULT;
            ArrayList videoStartUrls = new ArrayList<>();
            ArrayList videoRewardUrls = new ArrayList<>();
            ArrayList videoCompleteUrls = new ArrayList<>();
            ArrayList fillUrls = new ArrayList<>();
            ArrayList adQualityUrls = new ArrayList<>();
            ArrayList nofillUrls = new ArrayList<>();
            ArrayList presentationUrls = new ArrayList<>();
            ArrayList presentationErrorUrls = new ArrayList<>();
            ArrayList manualTrackingUrls = new ArrayList<>();
            ArrayList containerSizes = new ArrayList<>();
            ArrayList adapters = new ArrayList<>();
            ArrayList adSizes = new ArrayList<>();
            ObjectRef dataRef = new ObjectRef();
            dataRef.element = new JsonMap();
            JsonMap debugSignals = new JsonMap();
            JsonMap extras = new JsonMap();
            NodeSetters durationCompanion = DurationHolder.b;
            ads_mobile_sdk.cg2 mediaType = ads_mobile_sdk.cg2.UNKNOWN;
            ads_mobile_sdk.xh2 impressionOwner = ads_mobile_sdk.xh2.NONE;
            // omidSettings defaults to UNKNOWN media type, owner NONE, session service disabled
            // and empty partner name and HTML; only an omid_settings entry replaces it.
            ads_mobile_sdk.dg2 omidSettings = new ads_mobile_sdk.dg2(mediaType, impressionOwner, false, "", "");
            ads_mobile_sdk.h2 showableImpressionType = ads_mobile_sdk.h2.FORMAT_DEFAULT;
            JsonMap requiredAssets = new JsonMap();
            ArrayList cacheHitUrls = new ArrayList<>();
            Bundle analyticsParams = Bundle.EMPTY;
            ads_mobile_sdk.o93 safeBrowsing = new ads_mobile_sdk.o93();
            ads_mobile_sdk.st2 preloadSortType = ads_mobile_sdk.st2.FIFO;
            JsonMap recursiveRequestParams = new JsonMap();
            JsonMap responseInfoExtras = new JsonMap();
            Iterator entries = json.entrySet().iterator();
            long presentationErrorTimeout = 0L;
            long renderTimeout = 0L;
            long lifecycleMonitoringDuration = 0L;
            String activeView = "";
            String adapterResponseInfoKey = "";
            String adNetworkClassName = "";
            String adSourceInstanceName = "";
            String adSourceInstanceId = "";
            String allocationId = "";
            String debugDialog = "";
            String id = "";
            String requestId = "";
            String qdata = "";
            String backendQueryId = "";
            String transactionId = "";
            String validFromTimestamp = "";
            String ruleLineExternalId = "";
            String watermark = "";
            double preloadSortValue = 0.0;
            ads_mobile_sdk.xc adEventValue = null;
            // contentUrl, parallelKey, interactionLabel, interactionMacroedParams and
            // baseConversionUrl store r() without a getClass() check, so they may end up null,
            // while the identifier strings above start as "" and make the parse fail when r()
            // yields null for them.
            String contentUrl = null;
            ads_mobile_sdk.vc1 ad = null;
            String parallelKey = null;
            JsonList recursiveSignalCollection = null;
            ads_mobile_sdk.l63 rewards = null;
            ads_mobile_sdk.qb2 offlineAdConfig = null;
            ads_mobile_sdk.qm3 swipeableConfig = null;
            ads_mobile_sdk.uo2 prewarmOptions = null;
            ads_mobile_sdk.ga2 networkPingConfig = null;
            String interactionLabel = null;
            String interactionMacroedParams = null;
            String baseConversionUrl = null;
            boolean lockScreenAdEnabled = false;
            boolean allowPubOwnedAdView = false;
            boolean bufferClickUrl = false;
            boolean requiredAssetViewability = false;
            boolean forceDisableHardwareAcceleration = false;
            int orientation = -1;
            boolean closableAreaDisabled = false;
            boolean collapsible = false;
            boolean customCloseBlocked = false;
            boolean omidEnabled = false;
            boolean scrollAware = false;
            boolean renderSerially = false;
            boolean renderTestLabel = false;
            boolean analyticsLoggingEnabled = false;
            boolean testModeEnabled = false;
            boolean useThirdPartyContainerHeight = false;
            boolean hasSlots = false;
            boolean flowControl = false;
            boolean isConsent = false;
            int consentActionId = 0;
            boolean adapterOnlyThirdPartyImpression = false;
            String adSourceName = "";
            String adSourceId = "";
            String bidResponse = "";
            boolean allowPubRenderedAttribution = false;
            // No case reads another field's local, so the map's iteration order only matters to
            // the steps after the loop, which use the final values.
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                entry.getClass();
                String key = (String) entry.getKey();
                JsonValue value = (JsonValue) entry.getValue();
                // A null key skips the switch and goes straight to the report after it, so it is
                // neither parsed nor fatal.
                if (key != null) {
                    // Keys are dispatched by String.hashCode and then confirmed with equals; a key
                    // whose hash matches a case but whose text differs breaks out of the switch
                    // and is reported like an unknown key. Each matched key ends with continue,
                    // which skips that report.
                    switch (key.hashCode()) {
                        case -2138196627:
                            {
                                if (!key.equals("ad_source_instance_name")) {
                                    break;
                                }
                                adSourceInstanceName = value.r();
                                adSourceInstanceName.getClass();
                                continue;
                            }
                        case -1980587809:
                            if (!key.equals("debug_signals")) {
                                break;
                            }
                            debugSignals = value.g();
                            continue;
                        case -1965512151:
                            {
                                if (!key.equals("omid_settings")) {
                                    break;
                                }
                                JsonMap omid = value.g();
                                // A missing media_type reads as -1; 0 gives DISPLAY, 1 gives VIDEO
                                // and any other value UNKNOWN.
                                int mediaTypeCode = ads_mobile_sdk.ds1.a(omid, "media_type", -1);
                                ads_mobile_sdk.cg2 parsedMediaType = mediaTypeCode != 0
                                        ? mediaTypeCode != 1 ? ads_mobile_sdk.cg2.UNKNOWN : ads_mobile_sdk.cg2.VIDEO
                                        : ads_mobile_sdk.cg2.DISPLAY;
                                ads_mobile_sdk.xh2 owner;
                                // UNKNOWN media maps to owner NONE; DISPLAY and VIDEO both map to
                                // JAVASCRIPT.
                                switch (parsedMediaType) {
                                    case UNKNOWN:
                                        owner = ads_mobile_sdk.xh2.NONE;
                                        break;
                                    default:
                                        owner = ads_mobile_sdk.xh2.JAVASCRIPT;
                                        break;
                                }
                                // javascript_session_service_enabled defaults to true when
                                // missing, while omid_partner_name and omid_html default to empty
                                // strings.
                                boolean jsSessionEnabled = ads_mobile_sdk.ds1.a(omid, "javascript_session_service_enabled", true);
                                String partnerName = ads_mobile_sdk.ds1.a(omid, "omid_partner_name", "");
                                String omidHtml = ads_mobile_sdk.ds1.a(omid, "omid_html", "");
                                omidSettings = new ads_mobile_sdk.dg2(parsedMediaType, owner, jsSessionEnabled, partnerName, omidHtml);
                                continue;
                            }
                        case -1964744830:
                            if (!key.equals("offline_ad_config")) {
                                break;
                            }
                            offlineAdConfig = OfflineConfigs.c(value.g());
                            continue;
                        case -1882692970:
                            if (!key.equals("swipeable_interstitial_ad_config")) {
                                break;
                            }
                            swipeableConfig = SwipeConfigs.d(value.g());
                            continue;
                        case -1843156475:
                            if (!key.equals("is_consent")) {
                                break;
                            }
                            isConsent = value.b();
                            continue;
                        case -1840512279:
                            {
                                if (!key.equals("presentation_urls")) {
                                    break;
                                }
                                // Each element must yield a string: getClass() on a null r()
                                // result throws and ends the whole parse with null. Parsed Uris
                                // are appended in array order, so an empty array leaves the list
                                // empty, the same as a missing key. The other URL-list keys below
                                // follow this same pattern for their own lists.
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    // index only counts elements; it turns negative only after
                                    // Integer.MAX_VALUE elements wrap the counter, which is the
                                    // sole way IndexChecks.a0 is reached in these loops.
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        presentationUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -1828733410:
                            {
                                if (!key.equals("network_ping_config")) {
                                    break;
                                }
                                value.getClass();
                                // A ping config is built only when the value is a JsonMap, A() is
                                // true on it, and its ping_strategy entry is also a JsonMap; any
                                // other shape leaves networkPingConfig null. Missing fields in
                                // ping_strategy default to 1 attempt, 0 ms initial backoff and no
                                // buffering after the last attempt.
                                if (value instanceof JsonMap && value.g().A()) {
                                    JsonValue element = value.g().x("ping_strategy");
                                    element.getClass();
                                    if (element instanceof JsonMap) {
                                        JsonMap strategy = element.g();
                                        int maxAttempts = ads_mobile_sdk.ds1.a(strategy, "max_attempts", 1);
                                        int initialBackoffMs = ads_mobile_sdk.ds1.a(strategy, "initial_backoff_ms", 0);
                                        boolean bufferAfterMaxAttempts = ads_mobile_sdk.ds1.a(strategy, "buffer_after_max_attempts", false);
                                        double backoffMultiplier = 1.0;
                                        try {
                                            // backoff_multiplier stays 1.0 when x(...) or c()
                                            // throws for any reason, so a bad multiplier does not
                                            // end the parse.
                                            backoffMultiplier = strategy.x("backoff_multiplier").c();
                                        } catch (Exception ignored) {}
                                        ads_mobile_sdk.ha2 pingStrategy = new ads_mobile_sdk.ha2(maxAttempts, initialBackoffMs, bufferAfterMaxAttempts, backoffMultiplier);
                                        networkPingConfig = new ads_mobile_sdk.ga2(pingStrategy);
                                        continue;
                                    }
                                }
                                networkPingConfig = null;
                                continue;
                            }
                        case -1812055556:
                            if (!key.equals("play_prewarm_options")) {
                                break;
                            }
                            prewarmOptions = PrewarmConfigs.b(value.g());
                            continue;
                        case -1785028569:
                            if (!key.equals("parallel_key")) {
                                break;
                            }
                            parallelKey = value.r();
                            continue;
                        case -1776946669:
                            {
                                if (!key.equals("ad_source_name")) {
                                    break;
                                }
                                adSourceName = value.r();
                                adSourceName.getClass();
                                continue;
                            }
                        case -1732897806:
                            if (!key.equals("post_click_lifecycle_interaction_macroed_params")) {
                                break;
                            }
                            interactionMacroedParams = value.r();
                            continue;
                        case -1620552059:
                            {
                                if (!key.equals("preload_sort_type")) {
                                    break;
                                }
                                PreloadSortTypes sortTypes = ads_mobile_sdk.st2.a;
                                // preload_sort_type, showable_impression_type and impression_type
                                // are integer codes mapped through their companion's a(code); FIFO
                                // and FORMAT_DEFAULT remain only when the key is absent.
                                int code = value.e();
                                sortTypes.getClass();
                                preloadSortType = PreloadSortTypes.a(code);
                                continue;
                            }
                        case -1620470467:
                            {
                                if (!key.equals("backend_query_id")) {
                                    break;
                                }
                                backendQueryId = value.r();
                                backendQueryId.getClass();
                                continue;
                            }
                        case -1550155393:
                            {
                                if (!key.equals("nofill_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        nofillUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -1538424578:
                            if (!key.equals("enable_lock_screen_ad")) {
                                break;
                            }
                            lockScreenAdEnabled = value.b();
                            continue;
                        case -1456307492:
                            if (!key.equals("post_click_lifecycle_interaction_label")) {
                                break;
                            }
                            interactionLabel = value.r();
                            continue;
                        case -1440104884:
                            if (!key.equals("is_custom_close_blocked")) {
                                break;
                            }
                            customCloseBlocked = value.b();
                            continue;
                        case -1439500848:
                            {
                                if (!key.equals("orientation")) {
                                    break;
                                }
                                List classNames = ads_mobile_sdk.i2.J0;
                                String raw = value.r();
                                raw.getClass();
                                // The raw string goes through parseOrientation, so only
                                // "landscape" and "portrait" change orientation from -1.
                                orientation = parseOrientation(raw);
                                continue;
                            }
                        case -1428969291:
                            if (!key.equals("enable_omid")) {
                                break;
                            }
                            omidEnabled = value.b();
                            continue;
                        case -1406227629:
                            if (!key.equals("buffer_click_url_as_ready_to_ping")) {
                                break;
                            }
                            bufferClickUrl = value.b();
                            continue;
                        case -1403779768:
                            {
                                if (!key.equals("showable_impression_type")) {
                                    break;
                                }
                                ShowableImpressionTypes showableTypes = ads_mobile_sdk.h2.b;
                                int code = value.e();
                                showableTypes.getClass();
                                showableImpressionType = ShowableImpressionTypes.a(code);
                                continue;
                            }
                        case -1360811658:
                            {
                                if (!key.equals("ad_sizes")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    // Each ad_sizes element is read as a map and converted by
                                    // ScrollItems.b; null results are skipped rather than stored,
                                    // so the list can be shorter than the array. container_sizes
                                    // follows the same rule.
                                    ads_mobile_sdk.p2 size = ScrollItems.b(element.g());
                                    if (size != null) {
                                        adSizes.add(size);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -1306015996:
                            {
                                if (!key.equals("adapters")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    // Unlike the URL lists, a null string from r() is skipped
                                    // here, so adapters holds no null entry before replaceAll
                                    // runs; renderers follows the same rule.
                                    String text = element.r();
                                    if (text != null) {
                                        adapters.add(text);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -1303332046:
                            if (!key.equals("test_mode_enabled")) {
                                break;
                            }
                            testModeEnabled = value.b();
                            continue;
                        case -1289032093:
                            if (!key.equals("extras")) {
                                break;
                            }
                            extras = value.g();
                            continue;
                        case -1240082064:
                            if (!key.equals("ad_event_value")) {
                                break;
                            }
                            adEventValue = AdEventValues.a(value.g());
                            continue;
                        case -1234181075:
                            if (!key.equals("allow_pub_rendered_attribution")) {
                                break;
                            }
                            allowPubRenderedAttribution = value.b();
                            continue;
                        case -1168140544:
                            {
                                if (!key.equals("presentation_error_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        presentationErrorUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -1152230954:
                            {
                                if (!key.equals("ad_type")) {
                                    break;
                                }
                                AdTypes adTypes = ads_mobile_sdk.bc.a;
                                String raw = value.r();
                                raw.getClass();
                                // Locale.ROOT keeps the upper-casing independent of the device
                                // language, so "native" always becomes "NATIVE" before AdTypes.a;
                                // under a Turkish default locale, plain toUpperCase would turn an
                                // i into a dotted capital I.
                                String upper = raw.toUpperCase(Locale.ROOT);
                                upper.getClass();
                                adTypes.getClass();
                                adType = AdTypes.a(upper);
                                continue;
                            }
                        case -1146534047:
                            if (!key.equals("is_scroll_aware")) {
                                break;
                            }
                            scrollAware = value.b();
                            continue;
                        case -1115838944:
                            {
                                if (!key.equals("fill_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        fillUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -1081936678:
                            {
                                if (!key.equals("allocation_id")) {
                                    break;
                                }
                                allocationId = value.r();
                                allocationId.getClass();
                                continue;
                            }
                        case -1079896384:
                            {
                                if (!key.equals("ad_quality_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        adQualityUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -1078050970:
                            {
                                if (!key.equals("video_complete_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        videoCompleteUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -1051269058:
                            if (!key.equals("active_view")) {
                                break;
                            }
                            // active_view uses value.toString() instead of r() and has no
                            // getClass() check.
                            activeView = value.toString();
                            continue;
                        case -982608540:
                            {
                                if (!key.equals("valid_from_timestamp")) {
                                    break;
                                }
                                validFromTimestamp = value.r();
                                validFromTimestamp.getClass();
                                continue;
                            }
                        case -972056451:
                            {
                                if (!key.equals("ad_source_instance_id")) {
                                    break;
                                }
                                adSourceInstanceId = value.r();
                                adSourceInstanceId.getClass();
                                continue;
                            }
                        case -776859333:
                            {
                                if (!key.equals("click_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        clickUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -544216775:
                            if (!key.equals("safe_browsing")) {
                                break;
                            }
                            // parseSafeBrowsing catches its own failures and returns a default
                            // o93, so a malformed safe_browsing block does not make this method
                            // return null; only the g() call here sits outside that guard.
                            safeBrowsing = parseSafeBrowsing(value.g());
                            continue;
                        case -437057161:
                            {
                                if (!key.equals("imp_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        impressionUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case -404433734:
                            if (!key.equals("rtb_native_required_assets")) {
                                break;
                            }
                            requiredAssets = value.g();
                            continue;
                        case -404326515:
                            {
                                if (!key.equals("render_timeout_ms")) {
                                    break;
                                }
                                NodeSetters companion = DurationHolder.b;
                                // render_timeout_ms, presentation_error_timeout_ms and
                                // post_click_lifecycle_monitoring_duration_ms are integers
                                // converted by Durations.Y with DurationUnit.MILLISECONDS; absent
                                // keys leave their locals at 0.
                                renderTimeout = Durations.Y(value.e(), DurationUnit.MILLISECONDS);
                                continue;
                            }
                        case -388807511:
                            if (!key.equals("content_url")) {
                                break;
                            }
                            contentUrl = value.r();
                            continue;
                        case -213449460:
                            if (!key.equals("force_disable_hardware_acceleration")) {
                                break;
                            }
                            forceDisableHardwareAcceleration = value.b();
                            continue;
                        case -213424028:
                            {
                                if (!key.equals("watermark")) {
                                    break;
                                }
                                watermark = value.r();
                                watermark.getClass();
                                continue;
                            }
                        case -180214626:
                            if (!key.equals("native_required_asset_viewability")) {
                                break;
                            }
                            requiredAssetViewability = value.b();
                            continue;
                        case 3107:
                            {
                                if (!key.equals("ad")) {
                                    break;
                                }
                                // loader is used only here. hasSlots becomes true only when the
                                // ad's d map exists and its slots list has at least one element;
                                // an empty slots array, a missing slots key or a null map all give
                                // false.
                                ad = AdMarkups.c(value.g(), loader);
                                JsonMap adData = ad.d;
                                JsonList slots;
                                if (adData != null && (slots = ads_mobile_sdk.ds1.e(adData, "slots")) != null && slots.size() > 0) {
                                    hasSlots = true;
                                } else {
                                    hasSlots = false;
                                }
                                continue;
                            }
                        case 3355:
                            {
                                if (!key.equals("id")) {
                                    break;
                                }
                                id = value.r();
                                id.getClass();
                                continue;
                            }
                        case 3076010:
                            if (!key.equals("data")) {
                                break;
                            }
                            // data is stored through dataRef; after the loop, DataUnwrapper is
                            // given dataRef, which by then holds the last data map read, whether
                            // "data" came before or after "adapters" in the iteration.
                            dataRef.element = value.g();
                            continue;
                        case 37109963:
                            {
                                if (!key.equals("request_id")) {
                                    break;
                                }
                                requestId = value.r();
                                requestId.getClass();
                                continue;
                            }
                        case 63195984:
                            if (!key.equals("render_test_label")) {
                                break;
                            }
                            renderTestLabel = value.b();
                            continue;
                        case 107433883:
                            {
                                if (!key.equals("qdata")) {
                                    break;
                                }
                                qdata = value.r();
                                qdata.getClass();
                                continue;
                            }
                        case 230323073:
                            {
                                if (!key.equals("ad_load_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        adLoadUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case 418392395:
                            if (!key.equals("is_closable_area_disabled")) {
                                break;
                            }
                            closableAreaDisabled = value.b();
                            continue;
                        case 542250332:
                            if (!key.equals("consent_form_action_identifier")) {
                                break;
                            }
                            consentActionId = value.e();
                            continue;
                        case 549176928:
                            {
                                if (!key.equals("presentation_error_timeout_ms")) {
                                    break;
                                }
                                NodeSetters companion = DurationHolder.b;
                                presentationErrorTimeout = Durations.Y(value.e(), DurationUnit.MILLISECONDS);
                                continue;
                            }
                        case 597473788:
                            {
                                if (!key.equals("debug_dialog_string")) {
                                    break;
                                }
                                debugDialog = value.r();
                                debugDialog.getClass();
                                continue;
                            }
                        case 639133141:
                            if (!key.equals("response_info_extras_override")) {
                                break;
                            }
                            // A null from ds1.a(value) falls back to an empty JsonMap, so
                            // responseInfoExtras is never null in the result.
                            responseInfoExtras = ads_mobile_sdk.ds1.a(value);
                            if (responseInfoExtras == null) {
                                responseInfoExtras = new JsonMap();
                            }
                            continue;
                        case 754887508:
                            {
                                if (!key.equals("container_sizes")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    ads_mobile_sdk.p2 size = ScrollItems.b(element.g());
                                    if (size != null) {
                                        containerSizes.add(size);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case 791122864:
                            {
                                if (!key.equals("impression_type")) {
                                    break;
                                }
                                ImpressionTypes impressionTypes = ads_mobile_sdk.e2.b;
                                int code = value.e();
                                impressionTypes.getClass();
                                impressionType = ImpressionTypes.a(code);
                                continue;
                            }
                        case 805095541:
                            {
                                if (!key.equals("analytics_event_name_to_parameters_map")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                // ds1.b turns the map into a Bundle; the default is Bundle.EMPTY,
                                // and a null result fails requireNonNull in the constructor call,
                                // ending the parse with null.
                                analyticsParams = ads_mobile_sdk.ds1.b(value.g());
                                continue;
                            }
                        case 1010584092:
                            {
                                if (!key.equals("transaction_id")) {
                                    break;
                                }
                                transactionId = value.r();
                                transactionId.getClass();
                                continue;
                            }
                        case 1100650276:
                            {
                                if (!key.equals("rewards")) {
                                    break;
                                }
                                value.getClass();
                                // The whole value is passed to SdkUtils.parseRewards; rewards
                                // stays null when the key is absent.
                                rewards = SdkUtils.parseRewards(value);
                                continue;
                            }
                        case 1141602460:
                            {
                                if (!key.equals("adapter_response_info_key")) {
                                    break;
                                }
                                adapterResponseInfoKey = value.r();
                                adapterResponseInfoKey.getClass();
                                continue;
                            }
                        case 1186014765:
                            {
                                if (!key.equals("cache_hit_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        cacheHitUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case 1303622534:
                            if (!key.equals("preload_sort_value")) {
                                break;
                            }
                            preloadSortValue = value.c();
                            continue;
                        case 1320579560:
                            if (!key.equals("base_creative_conversion_url")) {
                                break;
                            }
                            baseConversionUrl = value.r();
                            continue;
                        case 1321720943:
                            if (!key.equals("allow_pub_owned_ad_view")) {
                                break;
                            }
                            allowPubOwnedAdView = value.b();
                            continue;
                        case 1364100807:
                            if (!key.equals("recursive_request_parameters")) {
                                break;
                            }
                            recursiveRequestParams = value.g();
                            continue;
                        case 1422388341:
                            if (!key.equals("is_collapsible")) {
                                break;
                            }
                            collapsible = value.b();
                            continue;
                        case 1437255331:
                            {
                                if (!key.equals("ad_source_id")) {
                                    break;
                                }
                                adSourceId = value.r();
                                adSourceId.getClass();
                                continue;
                            }
                        case 1556932485:
                            {
                                if (!key.equals("post_click_lifecycle_monitoring_duration_ms")) {
                                    break;
                                }
                                NodeSetters companion = DurationHolder.b;
                                lifecycleMonitoringDuration = Durations.Y(value.e(), DurationUnit.MILLISECONDS);
                                continue;
                            }
                        case 1565514205:
                            if (!key.equals("adapter_only_third_party_impression")) {
                                break;
                            }
                            adapterOnlyThirdPartyImpression = value.b();
                            continue;
                        case 1637553475:
                            {
                                if (!key.equals("bid_response")) {
                                    break;
                                }
                                bidResponse = value.r();
                                bidResponse.getClass();
                                continue;
                            }
                        case 1638957285:
                            {
                                if (!key.equals("video_start_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        videoStartUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case 1686319423:
                            {
                                if (!key.equals("ad_network_class_name")) {
                                    break;
                                }
                                adNetworkClassName = value.r();
                                adNetworkClassName.getClass();
                                continue;
                            }
                        case 1688341040:
                            {
                                if (!key.equals("video_reward_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        videoRewardUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case 1799285870:
                            if (!key.equals("use_third_party_container_height")) {
                                break;
                            }
                            useThirdPartyContainerHeight = value.b();
                            continue;
                        case 1839650832:
                            {
                                if (!key.equals("renderers")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    if (text != null) {
                                        renderers.add(text);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case 1875425491:
                            if (!key.equals("is_analytics_logging_enabled")) {
                                break;
                            }
                            analyticsLoggingEnabled = value.b();
                            continue;
                        case 2004337096:
                            if (!key.equals("recursive_signal_collection")) {
                                break;
                            }
                            recursiveSignalCollection = value.f();
                            continue;
                        case 2068142375:
                            {
                                if (!key.equals("rule_line_external_id")) {
                                    break;
                                }
                                ruleLineExternalId = value.r();
                                ruleLineExternalId.getClass();
                                continue;
                            }
                        case 2072888499:
                            {
                                if (!key.equals("manual_tracking_urls")) {
                                    break;
                                }
                                ads_mobile_sdk.ds1 helper = ads_mobile_sdk.ds1.a;
                                Iterator items = value.f().iterator();
                                int index = 0;
                                while (items.hasNext()) {
                                    Object item = items.next();
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        IndexChecks.a0();
                                        throw null;
                                    }
                                    JsonValue element = (JsonValue) item;
                                    element.getClass();
                                    String text = element.r();
                                    text.getClass();
                                    Uri uri = Uri.parse(text);
                                    if (uri != null) {
                                        manualTrackingUrls.add(uri);
                                    }
                                    index = nextIndex;
                                }
                                continue;
                            }
                        case 2075506442:
                            if (!key.equals("render_serially")) {
                                break;
                            }
                            renderSerially = value.b();
                            continue;
                        case 2117205836:
                            if (!key.equals("flow_control")) {
                                break;
                            }
                            flowControl = value.b();
                            continue;
                        default:
                            break;
                    }
                }
                // Unrecognized keys are reported
                EventSink sink = ads_mobile_sdk.f01.a;
                // Reached for unknown hashes, for hash matches whose text differs, and for null
                // keys; the entry is reported through ads_mobile_sdk.f01.a and then ignored, so
                // unexpected keys never fail the parse.
                ads_mobile_sdk.f01.a(new ads_mobile_sdk.b2(key));
            }
            // && binds tighter than ||, so the override applies when impressionType is
            // THIRD_PARTY_SDK_CALLBACK, or when the ad type is NATIVE and
            // adapter_only_third_party_impression was true. It runs after the loop so the three
            // keys may arrive in any order, and it replaces whatever showable_impression_type set.
            if (impressionType == ads_mobile_sdk.e2.THIRD_PARTY_SDK_CALLBACK || adType == ads_mobile_sdk.bc.NATIVE && adapterOnlyThirdPartyImpression) {
                showableImpressionType = ads_mobile_sdk.h2.THIRD_PARTY_SDK_CALLBACK;
            }
            // Each adapter string is replaced in place by DataUnwrapper over dataRef, which now
            // holds the last data map from the loop or the empty default.
            adapters.replaceAll(new DataUnwrapper(dataRef));
            // formatCode is stored exactly as passed; every other argument is either a parsed
            // value or its default from the top of the method.
            return new ads_mobile_sdk.i2(activeView, adapters, (JsonMap) dataRef.element, adapterResponseInfoKey, adLoadUrls,
                    adNetworkClassName, adSizes, adSourceName, adSourceId, adSourceInstanceName, adSourceInstanceId, adType,
                    adEventValue, allocationId, allowPubOwnedAdView, allowPubRenderedAttribution,
                    Objects.requireNonNull(analyticsParams), bidResponse, bufferClickUrl, cacheHitUrls,
                    requiredAssetViewability, clickUrls, formatCode, contentUrl, containerSizes, debugDialog, debugSignals,
                    lockScreenAdEnabled, extras, fillUrls, adQualityUrls, forceDisableHardwareAcceleration, id,
                    impressionType, impressionUrls, ad, requestId, orientation, closableAreaDisabled, collapsible,
                    customCloseBlocked, omidEnabled, scrollAware, manualTrackingUrls, nofillUrls, omidSettings, parallelKey,
                    presentationUrls, presentationErrorTimeout, presentationErrorUrls, qdata, recursiveRequestParams,
                    recursiveSignalCollection, renderers, renderSerially, renderTestLabel, renderTimeout, backendQueryId,
                    videoRewardUrls, transactionId, validFromTimestamp, videoCompleteUrls, videoStartUrls, rewards,
                    requiredAssets, ruleLineExternalId, safeBrowsing, analyticsLoggingEnabled, showableImpressionType,
                    testModeEnabled, useThirdPartyContainerHeight, watermark, offlineAdConfig, swipeableConfig,
                    prewarmOptions, networkPingConfig, preloadSortValue, preloadSortType, hasSlots, flowControl,
                    lifecycleMonitoringDuration, interactionLabel, interactionMacroedParams, baseConversionUrl,
                    responseInfoExtras, isConsent, consentActionId);
        } catch (Exception ex) {
            // The message, or the exception class name when the message is null, is appended to
            // the s list of the report from ErrorReports.b; nothing is rethrown and the caller
            // only sees null.
            ArrayList messages = ErrorReports.b(ex, ex).s;
            String message = ex.getMessage();
            messages.add(message == null ? ex.getClass().getName() : message);
            return null;
        }
    }

    /**
     * Reads the safe browsing block with defaults for each field: empty click_string and
     * report_url, reporting and protection disabled, and no allowed headers. Any exception is
     * recorded and replaced by a default o93, so parseAdResponse can store the result without a
     * null check.
     */
    public static ads_mobile_sdk.o93 parseSafeBrowsing(JsonMap json) {
        ads_mobile_sdk.o93 config = null;

        try {
            String clickString = ads_mobile_sdk.ds1.a(json, "click_string", "");
            String processUrl = ads_mobile_sdk.ds1.a(json, "report_url", "");
            int index = 0;
            boolean shouldReport = ads_mobile_sdk.ds1.a(json, "non_malicious_reporting_enabled", false);
            boolean isEnabled = ads_mobile_sdk.ds1.a(json, "protection_enabled", false);

            // allowed_headers is optional; a missing list leaves allowedHeaders empty. Elements
            // whose r() is null are skipped, so the list holds only strings, in array order.
            JsonList allowedNode = ads_mobile_sdk.ds1.e(json, "allowed_headers");
            ArrayList allowedHeaders = new ArrayList<>();

            if (allowedNode != null) {
                ArrayList headerValues = allowedNode.a;
                int size = headerValues.size();
                int position = 0;
                while (position < size) {
                    Object entry = headerValues.get(position);
                    position++;
                    int nextIndex = index + 1;
                    if (index < 0) {
                        IndexChecks.a0();
                        throw null;
                    }

                    JsonValue input = (JsonValue) entry;
                    input.getClass();
                    String stringValue = input.r();
                    if (stringValue != null) {
                        allowedHeaders.add(stringValue);
                    }
                    index = nextIndex;
                }
            }

            config = new ads_mobile_sdk.o93(clickString, processUrl, shouldReport, isEnabled, allowedHeaders);
        } catch (Exception e) {
            ArrayList errorChain = StringJoiner.j(e).s;
            String message = e.getMessage();
            errorChain.add(message == null ? e.getClass().getName() : message);
        }
        // This method never returns null: a failed parse yields an o93 built with no arguments,
        // which is also parseAdResponse's default when safe_browsing is absent.
        return config == null ? new ads_mobile_sdk.o93() : config;
    }

    /**
     * Only names listed in i2.J0 may be overridden by json's class_name value, with customName as
     * the default when that key is missing; any other name comes back as given without reading
     * json. A null json throws before the lookup.
     */
    public static String resolveClassName(JsonMap json, String customName) {
        json.getClass();
        return ads_mobile_sdk.i2.J0.contains(customName) ? ads_mobile_sdk.ds1.a(json, "class_name", customName) : customName;
    }

    /**
     * Both positions come from getLocationOnScreen, so the result is the child's rectangle in the
     * parent's coordinates no matter how many views lie between them.
     */
    public static Rect getRelativeBounds(View parent, View child) {
        int[] childCoords = new int[2];
        child.getLocationOnScreen(childCoords);
        int childX = childCoords[0];
        int childY = childCoords[1];

        int[] parentCoords = new int[2];
        parent.getLocationOnScreen(parentCoords);
        int parentX = parentCoords[0];
        int parentY = parentCoords[1];

        // For a child at screen (150, 400) of size 100×50 and a parent at (100, 300), x and y are
        // 50 and 100, and the Rect is (50, 100, 150, 150): right and bottom are the far edges, not
        // the width and height.
        int x = childX - parentX;
        int y = childY - parentY;
        int w = child.getWidth() + x;
        int h = child.getHeight() + y;
        return new Rect(x, y, w, h);
    }

    /**
     * Installs an insets listener on root that receives windowInsets and root's padding as it was
     * on entry, then requests insets immediately if root is attached; otherwise it registers an
     * InsetsAttachListener and requests nothing now.
     */
    public static void applyWindowInsets(View root, Insets windowInsets) {
        int initialPadStart = root.getPaddingStart();
        int initialPadTop = root.getPaddingTop();
        int initialPadEnd = root.getPaddingEnd();
        int initialPadBottom = root.getPaddingBottom();

        // Remember the view's original padding
        InsetPadding paddingValues = new InsetPadding();
        // Start, top, end and bottom go into b, c, d and e in that order; start and end follow
        // layout direction, so in a right-to-left layout start is the right side.
        paddingValues.b = initialPadStart;
        paddingValues.c = initialPadTop;
        paddingValues.d = initialPadEnd;
        paddingValues.e = initialPadBottom;

        // The listener is an EnqueueRequest with tag 19 built from windowInsets and the padding
        // captured above, and it is registered on root through ViewInsetsCompat.c before any
        // insets are requested.
        EnqueueRequest insetsListener = new EnqueueRequest(windowInsets, paddingValues, (byte) 19);
        WeakHashMap targetMap = ViewInsetsState.a;
        ViewInsetsCompat.c(root, insetsListener);

        // Request insets now if attached, otherwise once attached
        if (root.isAttachedToWindow()) {
            root.requestApplyInsets();
            return;
        }
        root.addOnAttachStateChangeListener(new InsetsAttachListener());
    }

    /**
     * Scales dp by the density of ctx's current display metrics through TypedValue.applyDimension
     * with COMPLEX_UNIT_DIP; 0 gives 0.0 and a negative dp gives a negative result.
     */
    public static float dpToPx(Context ctx, int dp) {
        // At density 2.75, 16 dp gives 44.0 px. The result is a float and is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, ctx.getResources().getDisplayMetrics());
    }

    /**
     * Returns the view with android.R.id.content under target's root when there is one. Otherwise
     * the root itself is returned if it is a ViewGroup other than target, and null when target is
     * its own root or the root is not a ViewGroup. A content view that is not a ViewGroup makes
     * the cast throw ClassCastException.
     */
    public static ViewGroup findContentRoot(HostView target) {
        View scopedRoot = target.getRootView();
        ViewGroup contentView = (ViewGroup) scopedRoot.findViewById(android.R.id.content);

        if (contentView != null) {
            return contentView;
        } else if (scopedRoot == target || !(scopedRoot instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) scopedRoot;
    }

    // Decodes two-byte-width UTF-8 encoded characters.
    public static void decodeTwoByteUtf8(byte b0, byte b1, char[] outputBuffer, int index) throws InvalidDataException {
        // As a signed byte, b0 must be at least -62 (0xC2), which rejects the overlong leads 0xC0
        // and 0xC1 and any continuation byte in lead position; b0 is expected to be below 0xE0,
        // which this method does not test. b1 must be a continuation byte.
        if (b0 < -62 || isContinuationInvalid(b1)) {
            throw InvalidDataException.invalidUtf8();
        }
        // The low 6 bits of b1 and the low 5 bits of b0 form the character: 0xC3 0xA9 gives 0x29 |
        // (0x03 << 6) = 0xE9.
        outputBuffer[index] = (char) ((b1 & 63) | ((b0 & 31) << 6));
    }

    // Decodes three-byte-width UTF-8 encoded characters.
    public static void decodeThreeByteUtf8(byte b0, byte b1, byte b2, char[] outputBuffer, int index) throws InvalidDataException {
        // b0 == -32 is 0xE0, which needs a second byte of at least 0xA0 (-96) to rule out overlong
        // forms; b0 == -19 is 0xED, which needs a second byte below 0xA0 so the result is not a
        // UTF-16 surrogate in U+D800–U+DFFF. Both continuation bytes must also lie in 0x80–0xBF.
        if (isContinuationInvalid(b1) || (b0 == -32 && b1 < -96) || (b0 == -19 && b1 >= -96) || isContinuationInvalid(b2)) {
            throw InvalidDataException.invalidUtf8();
        }
        // Takes 4 bits from b0 and 6 each from b1 and b2: 0xE2 0x82 0xAC gives (2 << 12) | (2 <<
        // 6) | 0x2C = 0x20AC.
        outputBuffer[index] = (char) ((b2 & 63) | ((b1 & 63) << 6) | ((b0 & 15) << 12));
    }

    /**
     * Decodes four-byte-width UTF-8 encoded characters into a surrogate pair.
     */
    public static void decodeFourByteUtf8(byte b0, byte b1, byte b2, byte b3, char[] charArrayOutput, int outputIndex) throws InvalidDataException {
        // b0 << 28 keeps b0's low nibble in the top bits, and b1 + 112 is 0 for 0x90; the sum
        // shifted right by 30 is zero only for leads 0xF1–0xF3 with any continuation b1, 0xF0 with
        // b1 at least 0x90, or 0xF4 with b1 below 0x90. That limits results to U+10000–U+10FFFF,
        // rejecting overlong forms and leads 0xF5 and above.
        if (isContinuationInvalid(b1) || (((b0 << 28) + (b1 + 112)) >> 30) != 0 || isContinuationInvalid(b2) || isContinuationInvalid(b3)) {
            throw InvalidDataException.invalidUtf8();
        }

        // Three bits from b0 and six from each following byte: 0xF0 0x9F 0x98 0x80 gives 0x1F000 |
        // 0x600 | 0 = 0x1F600.
        int codePoint = (b0 & 7) << 18;
        codePoint |= (b1 & 63) << 12;
        codePoint |= (b2 & 63) << 6;
        codePoint |= (b3 & 63);

        // High and low surrogates
        charArrayOutput[outputIndex] = (char) ((codePoint >>> 10) + 55232);
        // 55232 is 0xD800 minus 0x40, which folds the subtraction of 0x10000 into the high
        // surrogate, and 56320 is 0xDC00: 0x1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00
        // = 0xDE00. The caller must leave room for two chars at outputIndex.
        charArrayOutput[outputIndex + 1] = (char) ((codePoint & 1023) + 56320);
    }

    /**
     * Continuation bytes 0x80–0xBF are -128 to -65 as signed Java bytes, so any value above -65,
     * an ASCII or lead byte, is not a valid continuation and yields true.
     */
    public static boolean isContinuationInvalid(byte b0) {
        return b0 > -65;
    }

    /**
     * Returns the first index of b in source within [0, from), requesting more data from the
     * source as the search goes on, or -1 when the byte is not found before the range ends or the
     * source runs out.
     */
    public static long indexOfByte(BufferSource buffer, byte b, long from, int mask) {
        // Bit 4 of mask discards the passed from and replaces it with Long.MAX_VALUE, so the
        // search then runs until the byte is found or the source is exhausted.
        if ((mask & 4) != 0) {
            from = Long.MAX_VALUE;
        }
        buffer.getClass();

        // A from of 0 is an empty range and returns -1 without requesting anything; a negative
        // from falls to the message below.
        if (0L <= from) {
            if (0L != from) {
                // Each round requests position + 1 bytes, and a failed request ends the loop with
                // -1. Otherwise only bytes already buffered below from are searched, then position
                // jumps to bufferData.c, so the next round asks for one byte beyond what was
                // searched.
                for (long position = 0L; position < from && buffer.request(1L + position); position = buffer.d().c) {
                    Buffer2 bufferData = buffer.d();
                    long maxRange = Math.min(from, buffer.d().c);
                    bufferData.getClass();
                    long minIndex = Math.min(maxRange, bufferData.c);
                    FileUtils.l(bufferData.c, position, minIndex);
                    long found;
                    search: {
                        Segment segment;
                        if (position != minIndex && (segment = bufferData.a) != null) {
                            long currentOffset = bufferData.c;
                            notFound: {
                                int foundPos;
                                // The walk starts from whichever end lies closer to position: with
                                // bufferData.c at 1000 and position 800, 200 < 800, so it starts
                                // at the tail segment bufferData.b and steps backwards through g.
                                if (currentOffset - position < position) {
                                    // Closer to the end: walk backwards from the tail segment
                                    Segment tail;
                                    // Each step subtracts a segment's c - b from currentOffset
                                    // until it is at or below position, leaving tail on the
                                    // segment where scanning begins.
                                    for (tail = bufferData.b; tail != null && currentOffset > position; tail = tail.g) {
                                        currentOffset -= (long) (tail.c - tail.b);
                                        if (currentOffset <= position) {
                                            break;
                                        }
                                    }
                                    if (currentOffset != -1L) {
                                        while (minIndex > currentOffset) {
                                            tail.getClass();
                                            // TaboolaFeed.A scans one segment between a start and
                                            // end relative to that segment; any result other than
                                            // -1 is added to currentOffset to give the index
                                            // within the whole buffer.
                                            foundPos = TaboolaFeed.A(tail, b, Math.max((int) (position - currentOffset), 0),
                                                    Math.min(tail.b(), (int) (minIndex - currentOffset)));
                                            if (foundPos != -1) {
                                                found = currentOffset + foundPos;
                                                break search;
                                            }
                                            currentOffset += (long) tail.b();
                                            tail = tail.f;
                                            if (tail == null || currentOffset >= minIndex) {
                                                break notFound;
                                            }
                                        }
                                        // The scan loop exits only through break, so falling out
                                        // of it means minIndex was not above currentOffset on
                                        // entry; that case goes to CoroutineErrors.o and 0 is
                                        // returned.
                                        CoroutineErrors.o("Check failed.");
                                        return 0L;
                                    }
                                } else {
                                    // Closer to the start: walk forwards from the head segment
                                    currentOffset = 0L;
                                    // The forward walk adds each segment's c - b to currentOffset
                                    // until the next segment would pass position, leaving segment
                                    // on the one that contains it.
                                    while (segment != null) {
                                        long nextOffset = segment.c - segment.b + currentOffset;
                                        if (nextOffset > position) {
                                            break;
                                        }
                                        segment = segment.f;
                                        currentOffset = nextOffset;
                                    }
                                    if (currentOffset != -1L) {
                                        while (minIndex > currentOffset) {
                                            segment.getClass();
                                            foundPos = TaboolaFeed.A(segment, b, Math.max((int) (position - currentOffset), 0),
                                                    Math.min(segment.b(), (int) (minIndex - currentOffset)));
                                            if (foundPos != -1) {
                                                found = currentOffset + foundPos;
                                                break search;
                                            }
                                            currentOffset += (long) segment.b();
                                            segment = segment.f;
                                            if (segment == null || currentOffset >= minIndex) {
                                                break notFound;
                                            }
                                        }
                                        CoroutineErrors.o("Check failed.");
                                        return 0L;
                                    }
                                }
                            }
                            found = -1L;
                        } else {
                            found = -1L;
                        }
                    }
                    // A miss in the buffered part keeps the outer loop going, which then asks the
                    // source for more bytes.
                    if (found != -1L) {
                        return found;
                    }
                }
            }
            return -1L;
        }
        // For a negative from, these two strings and the value are joined by StringJoiner.n, the
        // message is passed to CoroutineErrors.n, and 0 is returned.
        String prefix;
        String suffix;
        if (from < 0L) {
            prefix = "startIndex (0) and endIndex (";
            suffix = ") should be non negative";
        } else {
            prefix = "startIndex (0) is not within the range [0..endIndex(";
            suffix = "))";
        }
        CoroutineErrors.n(StringJoiner.n(from, prefix, suffix));
        return 0L;
    }

    /**
     * View.getLayoutDirection returns 1 for View.LAYOUT_DIRECTION_RTL, so this is true only for a
     * resolved right-to-left direction.
     */
    public static boolean isRtl(View target) {
        return target.getLayoutDirection() == 1;
    }

    /**
     * Only codes 3, 5, 9, 14, 15 and 16 map to a PorterDuff.Mode; every other value, negatives
     * included, returns defaultValue unchanged.
     */
    public static PorterDuff.Mode toPorterDuffMode(int blendMode, PorterDuff.Mode defaultValue) {
        switch (blendMode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultValue;
        }
    }

    /**
     * Rejects a negative count by passing a message to CoroutineErrors.n and returning null; 0
     * yields an empty array. Since negatives stop here, readByteArrayOf's read-to-end branch for
     * -1 is reached only when it is called directly.
     */
    public static final byte[] readByteArray(final BufferSource source, final int byteCount) {
        source.getClass();

        if (byteCount < 0) {
            String errorMessage = StringJoiner.n((long) byteCount, "byteCount (", ") < 0");
            CoroutineErrors.n(errorMessage);
            return null;
        }

        return readByteArrayOf(source, byteCount);
    }

    /**
     * With byteCount -1 the source is read until it stops supplying data and the array takes the
     * buffered size; with any other count source.i(byteCount) runs first. In both cases readFully
     * copies from source.d() into a new array of exactly that length.
     */
    public static final byte[] readByteArrayOf(final BufferSource source, int byteCount) {
        if (byteCount == -1) {
            // Keep requesting more data until the source is exhausted or too large
            long targetLimit = Integer.MAX_VALUE;

            while (true) {
                // The loop stops when source.d().c has reached Integer.MAX_VALUE or when request
                // reports the source cannot supply targetLimit bytes.
                boolean fullyLoaded = source.d().c >= Integer.MAX_VALUE;

                if (fullyLoaded || !source.request(targetLimit)) {
                    break;
                }
                // targetLimit doubles after every satisfied request: 2147483647, then 4294967294,
                // and so on, until one of the two stop conditions holds.
                targetLimit = targetLimit * 2L;
            }

            long totalAccumulated = source.d().c;
            // At Integer.MAX_VALUE or more buffered bytes the size cannot fit the int array
            // length, so an IllegalStateException naming the size is thrown instead of casting.
            if (totalAccumulated >= Integer.MAX_VALUE) {
                String overflowMsg = "Can't create an array of size " + source.d().c;
                throw new IllegalStateException(overflowMsg.toString());
            }

            byteCount = (int) source.d().c;
        } else {
            source.i(byteCount);
        }

        byte[] resultArray = new byte[byteCount];

        readFully(source.d(), resultArray, byteCount);

        return resultArray;
    }

    /**
     * Fills target[0, byteCount) by calling d0 until byteCount bytes have arrived, failing with
     * EOFException if the source ends early; a byteCount of 0 reads nothing.
     */
    public static final void readFully(final BufferSource src, byte[] target, int byteCount) {
        try {
            src.getClass();

            long targetSize = target.length;
            // FileUtils.l receives the array length, 0 and byteCount before any read takes place.
            FileUtils.l(targetSize, 0L, byteCount);

            int totalProcessed = 0;

            while (totalProcessed < byteCount) {
                // d0 receives the current fill position, byteCount and target; a non-negative
                // return is added to totalProcessed, and -1 ends the loop with an error.
                int read = src.d0(totalProcessed, byteCount, target);

                if (read == -1) {
                    // The message reports the requested count and how many bytes were read, e.g.
                    // 10 requested with 6 read.
                    throw new EOFException(StringConcat.j(byteCount, "Source exhausted before reading ", " bytes. Only ", totalProcessed,
                            " bytes were read."));
                }
                totalProcessed += read;
            }
        } catch (Throwable error) {
            // Every throwable, including the checked EOFException, goes through rethrow, which
            // always throws it as is; the throw keyword here only lets the catch block end in a
            // throw statement.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original throwable propagates with its own type and stack trace while callers
        // need no throws clause for it.
        throw (T) thrown;
    }

    /**
     * Shortens a log tag to at most 23 characters, first dropping everything up to the last '.' or
     * '$' when the tag is longer than 23, then cutting what is left to 23 characters.
     */
    public static String truncateTag(String tag) {
        // Keep only the simple class name when the tag is too long
        if (tag.length() > 23) {
            int length = tag.length();
            int finalIndex = -1;
            int positionalArgument = length - 1;

            for (; positionalArgument >= 0; positionalArgument--) {
                char c = tag.charAt(positionalArgument);
                if (c == '.' || c == '$') {
                    finalIndex = positionalArgument;
                    break;
                }
            }

            // With no '.' or '$', finalIndex goes from -1 to 0 and the whole tag is kept for the
            // cut below; otherwise the substring starts after the last separator, so
            // "org.sample.ui.ScreenFragment" (28 characters) becomes "ScreenFragment".
            finalIndex++;
            tag = tag.substring(finalIndex);
        }

        // The final cut applies to every tag, so a long name with no separator keeps only its
        // first 23 characters, while tags of 23 characters or fewer come back unchanged.
        String basePrefixPrefix = "".concat(tag);
        return basePrefixPrefix.substring(0, Math.min(basePrefixPrefix.length(), 23));
    }

    /**
     * Appends location as a(), '.', b(), ':' and c() and returns true only when encodingMode is 1
     * and location is not SourceLocation.a; in every other case build is left untouched and false
     * is returned.
     */
    public static boolean appendSourceLocation(int encodingMode, SourceLocation location, StringBuilder build) {
        if (encodingMode - 1 != 0 || location == SourceLocation.a) {
            return false;
        }
        build.append(location.a());
        build.append('.');
        build.append(location.b());
        build.append(':');
        build.append(location.c());
        return true;
    }

    /**
     * Compares level's integer value with fixed thresholds: SEVERE (1000) and above gives 6,
     * WARNING (900) 5, INFO (800) 4, FINE (500) 3, and anything lower 2. CONFIG (700) therefore
     * maps to 3 and a custom level of 950 to 5.
     */
    public static int toAndroidLogPriority(Level level) {
        int levelValue = level.intValue();

        if (levelValue >= Level.SEVERE.intValue()) {
            return 6;
        } else if (levelValue >= Level.WARNING.intValue()) {
            return 5;
        } else if (levelValue >= Level.INFO.intValue()) {
            return 4;
        } else if (levelValue >= Level.FINE.intValue()) {
            return 3;
        } else {
            return 2;
        }
    }
}
