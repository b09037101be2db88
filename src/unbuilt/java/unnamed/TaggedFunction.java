/*
 * Packs many unrelated one-argument callbacks into one class: the byte tag fixed at construction
 * selects a branch of invoke, which casts the captured object and the argument to the types that
 * branch expects. Most branches run a side effect and return UnitValue.INSTANCE, while the others
 * return a lookup result, a draw result, a view or a TraversalAction. Some branches build further
 * TaggedFunction instances. Tag 12 wraps its gradient in tag 13, and the default branch re-enters
 * itself with tag 29 for pending children. The instance keeps no state of its own beyond the tag
 * and the captured object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tag and a captured object together stand for one callback, and invoke runs the branch the tag
 * names.
 */
public final class TaggedFunction implements UnaryFunction
{
    /**
     * Chooses the branch of invoke and never changes after construction.
     */
    public final byte $tag;
    /**
     * Its type and role depend on the tag, and each branch casts it to its own type.
     */
    public final Object captured;

    public TaggedFunction(Object captured, byte tag)
    {
        this.$tag = tag;
        this.captured = captured;
    }

    /**
     * Each branch casts captured and arg to its own types, so a captured object of the wrong type
     * for the tag throws ClassCastException when the branch runs.
     */
    @Override
    public Object invoke(Object arg)
    {
        switch ($tag) {
            case 0: // collection element to string
                // The comparison is by identity, so an element that is the collection itself
                // prints a placeholder instead of calling back into its own string conversion.
                return arg == (BaseCollection)captured ? "(this Collection)" : String.valueOf(arg);

            case 1: // map entry to string
                {
                    BaseMap mapSelf = (BaseMap)captured;
                    Map.Entry entry = (Map.Entry) arg;

                    Object key;
                    // Key and value are checked separately, so only the side that is the map
                    // itself gets the placeholder. An entry whose key is the map and whose value
                    // is 1 becomes "(this Map)=1".
                    if ((key = entry.getKey()) != mapSelf) {
                        key = String.valueOf(key);
                    } else {
                        key = "(this Map)";
                    }

                    // Both branches above leave a String in key, which this cast relies on.
                    StringBuilder sb2 = new StringBuilder((String)key)
                            .append('=');

                    Object value;
                    if ((value = entry.getValue()) != mapSelf) {
                        value = String.valueOf(value);
                    } else {
                        value = "(this Map)";
                    }

                    sb2.append((String)value);

                    return sb2.toString();
                }

            case 2: // close on failure
                {
                    CloseableResource closeableContainer = (CloseableResource) captured;
                    Throwable t = (Throwable) arg;
                    // A null throwable counts as normal completion and leaves the resource open.
                    // Only a non-null failure closes it.
                    if (t != null) {
                        closeableContainer.close();
                    }

                    return UnitValue.INSTANCE;
                }

            case 3:
                {
                    CallbackNode self = (CallbackNode) captured;
                    EventInfo info = (EventInfo) arg;

                    // The handler gets the event together with the node's value of
                    // Locals.LOCAL_VALUE, read at the moment the event arrives.
                    self.onEvent.invoke(info, NodeLocals.currentValueOf(self, Locals.LOCAL_VALUE));

                    return UnitValue.INSTANCE;
                }

            case 4: // collect alignment lines of a child
                {
                    AlignmentLinesState walker = (AlignmentLinesState) captured;
                    AlignmentLinesOwner state = (AlignmentLinesOwner) arg;

                    // Children whose place order is Integer.MAX_VALUE contribute nothing. Only the
                    // others are read.
                    if (state.getPlaceOrder() != Integer.MAX_VALUE) {
                        if (state.getAlignmentLines().dirty) {
                            // Laying out the children first refreshes a dirty alignment line map
                            // before it is read below.
                            state.layoutChildren();
                        }

                        // Each line the child reports is added at the child's own value, measured
                        // from the child's inner coordinator.
                        for (Map.Entry entry : (Set<Map.Entry>) state.getAlignmentLines().alignmentLineMap.entrySet()) {
                            walker.addAlignmentLine((AlignmentLineKey) entry.getKey(),
                                    ((Number) entry.getValue()).intValue(), state.getInnerCoordinator());
                        }

                        // Then each coordinator between the child and the owner's inner
                        // coordinator adds its own lines at the positions the walker finds for it.
                        // The loop relies on the wrappedBy chain reaching that coordinator,
                        // because a null link before it would throw at equals.
                        LayoutCoordinator parent = state.getInnerCoordinator().wrappedBy;
                        while (!parent.equals(walker.owner.getInnerCoordinator())) {
                            for (AlignmentLineKey line : (Set<AlignmentLineKey>) walker.getLineMap(parent).keySet()) {
                                walker.addAlignmentLine(line, walker.getPositionFor(parent, line), parent);
                            }
                            parent = parent.wrappedBy;
                        }
                    }

                    return UnitValue.INSTANCE;
                }

            case 5:
                {
                    CapturedArgument self = (CapturedArgument) captured;
                    // Hands the captured value to the argument consumer and returns whatever the
                    // consumer returns.
                    return ((ArgumentConsumer) arg).apply(self.value);
                }

            case 6: // provide window insets rulers
                {
                    ComposeInsetsNode self = (ComposeInsetsNode) captured;
                    RulerScope scope = (RulerScope) arg;

                    AndroidComposeView hostView = self.composeView;
                    // Nothing is provided, and rulersProvided is left as it was, unless the insets
                    // listener's g.h() is above zero.
                    if (hostView.getInsetsListener().g.h() > 0) {
                        scope.rulersProvided = true;
                        RulerCoordinator coordinator = scope.coordinator;
                        PlacementCoordinates coordinates = coordinator.getCoordinates();

                        // offset not yet known
                        if (IntOffsets.isEqual(scope.offset, 9223372034707292159L)) {
                            // The offset and size are filled only while offset still equals the
                            // value tested above. They come from the rounded root position of the
                            // local origin, so they are computed once and kept on later calls.
                            scope.offset = OffsetRounding.roundOffset(coordinates.localToRoot(0L));
                            scope.size = coordinates.getSize();
                        }

                        coordinator.getLayoutNode().measureDelegate.invalidate();

                        long measuredSize = coordinates.getSize();
                        RulerValueMap currentState = hostView.getInsetsListener().f;

                        // The packed size holds width in the high 32 bits and height in the low
                        // 32. For a 1080 by 2400 size the two extractions give width 1080 and
                        // height 2400.
                        int width = (int) (measuredSize >> 32);
                        int height = (int) (measuredSize & 0xFFFFFFFFL);

                        // For every ruler, the current and maximum insets are provided. The source
                        // and target insets are provided only while the value's visible state is
                        // true.
                        for (InsetsRuler ruler : InsetsRulers.RULERS) {
                            InsetsValues value = (InsetsValues) currentState.get(ruler);

                            InsetsRulers.provideInsets(scope, ((WindowInsetsRuler) ruler).current,
                                    value.currentInsets, width, height);

                            if ((Boolean) value.visible.getValue()) {
                                InsetsRulers.provideInsets(scope, value.sourceRuler, value.sourceInsets, width, height);
                                InsetsRulers.provideInsets(scope, value.targetRuler, value.targetInsets, width, height);
                            }

                            InsetsRulers.provideInsets(scope, ((WindowInsetsRuler) ruler).maximum,
                                    value.maximumInsets, width, height);
                        }

                        StateList activeState = hostView.getInsetsListener().h;
                        if (activeState.isNotEmpty()) {
                            RulerList stepInsets = hostView.getInsetsListener().i;

                            // The loop reads the state list's backing array directly, bounded by
                            // its size rather than by the array's length.
                            Object[] elements = activeState.content;
                            int layoutSize = activeState.size;

                            for (int layoutIdx = 0; layoutIdx < layoutSize; layoutIdx++) {
                                // Rect states and ruler entries are paired by index, and
                                // stepInsets.get(layoutIdx) is read for each index below the state
                                // list's size.
                                ValueState insets = (RectState) elements[layoutIdx];
                                RectRulers insetEntry = (RectRulers) stepInsets.get(layoutIdx);
                                Rect insetsRect = (Rect) insets.getValue();

                                // Each edge of the rectangle is supplied as the value of the
                                // matching ruler, in left, top, right, bottom order.
                                scope.provideRuler(insetEntry.getLeft(), insetsRect.left);
                                scope.provideRuler(insetEntry.getTop(), insetsRect.top);
                                scope.provideRuler(insetEntry.getRight(), insetsRect.right);
                                scope.provideRuler(insetEntry.getBottom(), insetsRect.bottom);
                            }
                        }
                    }

                    return UnitValue.INSTANCE;
                }

            case 7:
                {
                    ResourceResolver resolver = (ResourceResolver) captured;
                    // Only the reference's id goes to the resolver.
                    return resolver.resolve(((ResourceRef) arg).id);
                }

            case 8:
                {
                    Resources resources = (Resources) captured;
                    // Loads the referenced resource through the captured Resources.
                    return ResourceLoader.load((ResourceRef) arg, resources);
                }

            case 9: // cursor handle semantics
                {
                    // Publishes handle information for a cursor handle at the state's current
                    // position, anchored in the middle, with the last flag passed as true.
                    CursorHandleState self = (CursorHandleState) captured;
                    ((SemanticsReceiver) arg).set(SelectionSemantics.HANDLE_INFO,
                            new HandleInfo(HandleKind.Cursor, self.getPosition(), HandleAnchor.Middle, true));

                    return UnitValue.INSTANCE;
                }

            case 10:
                {
                    HostLayoutNode self = (HostLayoutNode) captured;
                    DensityProvider density = (DensityProvider) arg;

                    // Replaces the node's density with the one supplied.
                    self.setDensity(density);

                    return UnitValue.INSTANCE;
                }

            case 11:
                {
                    DefaultResult defaultFn = (DefaultResult) captured;
                    InputScope inputScope = (InputScope) arg;

                    // The input scope is ignored, and every call returns the same captured object.
                    return defaultFn;
                }

            case 12: // gradient over the content
                {
                    List options = (List) captured;
                    DrawCacheBuilder builder = (DrawCacheBuilder) arg;

                    // The gradient's second argument is half the draw height, read as float bits
                    // from the low 32 bits of the packed size. A height of 48 gives 24.
                    GradientBrush gradient = GradientFactory.createGradient(options,
                            Float.intBitsToFloat((int) (builder.params.getSize() & 0xffffffffL)) / 2.0F, 12);

                    // The gradient is built on each run of this branch and drawn through a tag 13
                    // function that captures it.
                    return builder.onDrawWithContent(new TaggedFunction(gradient, (byte) 13));
                }

            case 13:
                {
                    GradientBrush gradient = (GradientBrush) captured;
                    ContentDrawer content = (ContentDrawer) arg;

                    // Content is drawn before the brush rectangle, so the gradient paints over it.
                    content.drawContent();

                    DrawScopeBase.drawBrushRectDefault(content, gradient, 0L, 0L, 0.0F, null, 126);

                    return UnitValue.INSTANCE;
                }

            case 14: // banner ad view
                {
                    BannerAd self = (BannerAd) captured;
                    Context context = (Context) arg;

                    // A new AdView is created on every call. It fills the parent's width, wraps
                    // its height, and neither takes focus nor lets its descendants take it.
                    AdView adView = new AdView(context);

                    adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    adView.setFocusable(false);
                    adView.setFocusableInTouchMode(false);
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                    // Without a host Activity, the error is logged and the AdView is returned with
                    // nothing attached.
                    Activity activity = ActivityFinder.findActivity(context);

                    if (activity == null) {
                        LogHelper.log(null, Log.ERROR, "BannerAdComposable", "No host Activity, banner not registered");
                    } else {
                        // Binding runs only when the view's a differs from self. It clears any old
                        // children before recording self.
                        if (!ObjectChecks.areEqual(adView.a, self)) {
                            adView.removeAllViews();
                            adView.a = self;

                            ads_mobile_sdk.wo adWrapper = (ads_mobile_sdk.wo) self;
                            AdDimensions adSize = adWrapper.b.m();

                            if (self == null) {
                                adView.setMinimumHeight(0);
                                adView.setMinimumWidth(0);
                            } else if (adSize == null) {
                                adView.setMinimumHeight(0);
                                adView.setMinimumWidth(0);
                            } else {
                                // Minimum sizes convert dp to pixels and round up. For example, 50
                                // dp at a density of 2.75 is 137.5 pixels and becomes 138.
                                Context heightContext = adView.getContext();
                                float height = adSize.height;
                                DisplayMetrics heightMetrics = heightContext.getResources().getDisplayMetrics();
                                adView.setMinimumHeight((int) (float) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                                        heightMetrics)));

                                Context widthContext = adView.getContext();
                                float width = adSize.width;
                                DisplayMetrics widthMetrics = widthContext.getResources().getDisplayMetrics();
                                adView.setMinimumWidth((int) (float) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,
                                        widthMetrics)));
                            }

                            adView.requestLayout();

                            ((ads_mobile_sdk.f0) ((ads_mobile_sdk.vf0) ads_mobile_sdk.zz0.a()).E.get())
                                    .a(activity, ads_mobile_sdk.r.CREATED);

                            // Android refuses to add a view that already has a parent. So the ad's
                            // view is first removed from any ViewGroup holding it, with a log line
                            // naming where the view came from.
                            View childView = adWrapper.c;
                            ViewParent parent = childView.getParent();
                            if (parent instanceof ViewGroup) {
                                String source = ((AdDelegate) ((BaseAd) self).delegate).getResponseInfo().b();
                                ads_mobile_sdk.f01.c("Banner view provided from " + source
                                        + " already has a parent view. Removing its old parent.", null);
                                ((ViewGroup) parent).removeView(childView);
                            }

                            adView.addView(childView);
                        }
                    }

                    // The AdView is returned whether or not binding took place.
                    return adView;
                }

            case 15:
                {
                    OwnerState self = (OwnerState) captured;
                    EventScope inputCtx = (EventScope) arg;

                    // Ignores the event scope and returns a tag 4 action bound to the same owner
                    // state.
                    return new TaggedAction(self, (byte) 4);
                }

            case 16: // border drawing
                {
                    BorderNode border = (BorderNode) captured;
                    DrawCacheBuilder builder = (DrawCacheBuilder) arg;

                    CachedDrawResult result;
                    // A border is drawn only when the density-scaled width is not negative and the
                    // shorter side is positive. Otherwise the tag 7 draw action is used.
                    if (builder.getDensity() * border.width >= 0.0F && SizeMath.minDimension(builder.params.getSize()) > 0.0F) {
                        float strokeWidth;
                        // A width of exactly zero dp still draws a one-pixel line. Other widths
                        // are scaled by density and rounded up, so 1.5 dp at density 2 gives 3.
                        if (DpMath.isEqual(border.width, 0.0F)) {
                            strokeWidth = 1.0F;
                        } else {
                            float widthDp = border.width;
                            strokeWidth = (float) Math.ceil(builder.getDensity() * widthDp);
                        }
                        // The stroke is capped at half the shorter side, rounded up. For a 100 by
                        // 40 size with stroke 3 the cap is 20, so stroke stays 3.
                        float stroke = Math.min(strokeWidth,
                                (float) Math.ceil(SizeMath.minDimension(builder.params.getSize()) / 2.0F));
                        float halfStroke = stroke / 2.0F;
                        // topLeft packs halfStroke into both halves, x high and y low, so a stroke
                        // centred on the inset rectangle has its outer edge on the bounds. With
                        // stroke 3 on 100 by 40 this gives (1.5, 1.5) and an inset size of 97 by
                        // 37.
                        long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                                | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        float insetWidth = Float.intBitsToFloat((int) (builder.params.getSize() >> 32)) - stroke;
                        float insetHeight = Float.intBitsToFloat((int) (builder.params.getSize() & 0xffffffffL)) - stroke;
                        long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32
                                | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                        // doubleStroke also sets the stroke width of the outline in the bitmap
                        // branch. For 100 by 40 with stroke 3 it is 6, which is not above 40, so
                        // fillArea is false.
                        float doubleStroke = stroke * 2.0F;
                        // the stroke covers the whole shape
                        boolean fillArea;
                        if (doubleStroke > SizeMath.minDimension(builder.params.getSize())) {
                            fillArea = true;
                        } else {
                            fillArea = false;
                        }

                        // The outline's kind picks the drawing: a general path, a rounded
                        // rectangle or a plain rectangle, each handled below.
                        ShapeOutline outline = border.shape.createOutline(builder.params.getSize(),
                                builder.params.getLayoutDirection(), builder);
                        if (outline instanceof GenericOutline) {
                            PaintBrush brush = border.brush;
                            GenericOutline generic = (GenericOutline) outline;
                            PathShape path = generic.path;
                            // When the stroke covers the shape, the outline path itself is drawn
                            // through tag 14 and no bitmap is made.
                            if (fillArea) {
                                result = builder.onDrawWithContent(new TaggedPathDraw(generic, brush, (byte) 14));
                            } else {
                                int config;
                                TintFilter tint;
                                // With a brush, the tint uses the brush color at full alpha and
                                // the bitmap config is 1. With no brush, the config is 0 and there
                                // is no tint.
                                if (brush != null) {
                                    long color = ColorUtils.copyWithAlpha(brush.color, 1.0F);
                                    tint = new TintFilter(color, 5);
                                    config = 1;
                                } else {
                                    config = 0;
                                    tint = null;
                                }
                                BoundsRect bounds = ((NativePath) path).getBounds();
                                float top = bounds.top;
                                float left = bounds.left;
                                BorderDrawCache cache = border.cache;
                                if (cache == null) {
                                    cache = new BorderDrawCache();
                                    border.cache = cache;
                                }
                                NativePath borderPath = cache.borderPath;
                                if (borderPath == null) {
                                    borderPath = PathFactory.create();
                                    cache.borderPath = borderPath;
                                }
                                // The cached path is reset and rebuilt on each run as the bounds
                                // rectangle combined with the outline path.
                                borderPath.reset();
                                PathShape.addRectTo(borderPath, bounds);
                                borderPath.combine(borderPath, path, 0);
                                ObjectHolder bitmapRef = new ObjectHolder();
                                // The bitmap size is the path bounds rounded up on each side,
                                // width high and height low. Bounds 10.2 wide and 4.5 tall give 11
                                // by 5.
                                long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                        | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                                BorderDrawCache currentCache = border.cache;
                                ImageBitmapWrapper bitmap = currentCache.bitmap;
                                CanvasWrapper canvas = currentCache.canvas;
                                BitmapConfig existingConfig;
                                if (bitmap != null) {
                                    existingConfig = new BitmapConfig(bitmap.getConfig());
                                } else {
                                    existingConfig = null;
                                }
                                boolean compatible;
                                // An existing bitmap whose config value is 0 counts as compatible
                                // with any requested config. Otherwise the configs must be equal,
                                // and having no bitmap counts as incompatible.
                                if (existingConfig == null || existingConfig.value != 0) {
                                    BitmapConfig sameConfig;
                                    if (bitmap != null) {
                                        sameConfig = new BitmapConfig(bitmap.getConfig());
                                    } else {
                                        sameConfig = null;
                                    }
                                    compatible = sameConfig != null && config == sameConfig.value;
                                } else {
                                    compatible = true;
                                }
                                reuse: {
                                    // The cached bitmap and canvas are kept only when both exist,
                                    // the draw size fits within the bitmap in both directions, and
                                    // the config is compatible. Otherwise a new bitmap of
                                    // bitmapSize, with a canvas over it, replaces them in the
                                    // cache.
                                    if (bitmap != null && canvas != null) {
                                        float drawWidth = Float.intBitsToFloat((int) (builder.params.getSize() >> 32));
                                        Bitmap androidBitmap = bitmap.bitmap;
                                        if (!(drawWidth > androidBitmap.getWidth())
                                                && (!(Float.intBitsToFloat((int) (builder.params.getSize()
                                                        & 0xffffffffL)) > androidBitmap.getHeight()) && compatible)) {
                                            break reuse;
                                        }
                                    }
                                    bitmap = RuntimeHelpers.createImageBitmap((int) (bitmapSize >> 32),
                                            (int) (bitmapSize & 0xffffffffL), config);
                                    currentCache.bitmap = bitmap;
                                    canvas = new CanvasWrapper();
                                    canvas.canvas = new Canvas(GraphicsUtils.asAndroidBitmap(bitmap));
                                    currentCache.canvas = canvas;
                                }
                                // The cache also owns a reusable drawer, created on first use.
                                CanvasDrawer drawer = currentCache.drawScope;
                                if (drawer == null) {
                                    drawer = new CanvasDrawer();
                                    currentCache.drawScope = drawer;
                                }
                                DrawContextImpl drawContext = drawer.drawContext;
                                DrawParams params = drawer.drawParams;
                                long drawSize = IntSizeMath.toSize(bitmapSize);
                                LayoutDir layoutDirection = builder.params.getLayoutDirection();
                                // The drawer's density, direction, canvas and size are saved, then
                                // pointed at this builder and the bitmap. All four are put back
                                // after drawing, so the cached drawer leaves with the values it
                                // had before.
                                DensityProvider previousDensity = params.density;
                                LayoutDir previousDirection = params.layoutDirection;
                                DrawScopeBase drawScope = drawer;
                                DrawCanvas previousCanvas = params.canvas;
                                long previousSize = params.size;
                                params.density = builder;
                                params.layoutDirection = layoutDirection;
                                params.canvas = canvas;
                                params.size = drawSize;
                                canvas.save();
                                // The bitmap area is filled black first. Then drawing is shifted
                                // by minus the bounds origin, so the path's top-left lands at the
                                // bitmap's origin.
                                DrawScopeBase.drawColorRectDefault(drawScope, ColorUtils.BLACK, drawSize, 58);
                                float offsetX = -left;
                                float offsetY = -top;
                                ((DrawTransform) drawContext.transform).translate(offsetX, offsetY);
                                try {
                                    // The outline is stroked at doubleStroke, a width centred on
                                    // the path, so it reaches one stroke to each side of the path.
                                    DrawScopeBase.drawPathDefault(drawScope, generic.path, brush, 0.0F,
                                            new StrokeStyle(doubleStroke, 0.0F, 0, 0, 30), 52);
                                    // These factors enlarge the drawing by one pixel in each
                                    // direction about the centre. A 50-pixel-wide scope gives 51 /
                                    // 50 = 1.02.
                                    float scaleX = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) + 1.0F)
                                            / Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) + 1.0F)
                                            / Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                                    long center = drawScope.getCenter();
                                    long savedSize = drawContext.getSize();
                                    // The inner finally restores the canvas and size, and the
                                    // outer finally undoes the translation, so a throwing draw
                                    // still leaves the transform as it was.
                                    drawContext.getCanvas().save();
                                    try {
                                        ((DrawTransform) drawContext.transform).scale(scaleX, scaleY, center);
                                        DrawScopeBase.drawPathDefault(drawScope, borderPath, brush, 0.0F, null, 28);
                                    } finally {
                                        drawContext.getCanvas().restore();
                                        drawContext.setSize(savedSize);
                                    }
                                } finally {
                                    ((DrawTransform) drawContext.transform).translate(-offsetX, -offsetY);
                                }
                                canvas.restore();
                                params.density = previousDensity;
                                params.layoutDirection = previousDirection;
                                params.canvas = previousCanvas;
                                params.size = previousSize;
                                // Once the bitmap is complete, prepareToDraw is called, and the
                                // bitmap reaches the draw through a holder together with the
                                // bounds, size and tint.
                                bitmap.bitmap.prepareToDraw();
                                bitmapRef.element = bitmap;
                                result = builder.onDrawWithContent(new GenericBorderDraw(bounds, bitmapRef, bitmapSize, tint));
                            }
                        } else if (outline instanceof RoundedOutline) {
                            PaintBrush brush = border.brush;
                            RoundedRectangle roundRect = ((RoundedOutline) outline).roundRect;
                            // A simple rounded rectangle is drawn directly from its top-left
                            // radius using the stroke and inset values computed above. Any other
                            // rounded rectangle goes through the cached path.
                            if (RoundRectChecks.isSimple(roundRect)) {
                                long cornerRadius = roundRect.topLeftRadius;
                                StrokeStyle style = new StrokeStyle(stroke, 0.0F, 0, 0, 30);
                                result = builder.onDrawWithContent(new RoundedBorderDraw(fillArea, brush, cornerRadius,
                                        halfStroke, stroke, topLeft, insetSize, style));
                            } else {
                                BorderDrawCache cache = border.cache;
                                if (cache == null) {
                                    cache = new BorderDrawCache();
                                    border.cache = cache;
                                }
                                NativePath borderPath = cache.borderPath;
                                if (borderPath == null) {
                                    borderPath = PathFactory.create();
                                    cache.borderPath = borderPath;
                                }
                                borderPath.reset();
                                PathShape.addRoundRectTo(borderPath, roundRect);
                                // Unless the stroke covers the shape, an inner rounded rectangle
                                // is combined with the outer one. It is inset by one stroke, with
                                // each corner radius shrunk by the stroke, so for width 100 and
                                // stroke 3 it spans 3 to 97.
                                if (!fillArea) {
                                    NativePath innerPath = PathFactory.create();
                                    float innerRight = roundRect.right - roundRect.left - stroke;
                                    float innerBottom = roundRect.bottom - roundRect.top - stroke;
                                    long topLeftRadius = GraphicsUtils.shrinkCornerRadius(roundRect.topLeftRadius, stroke);
                                    long topRightRadius = GraphicsUtils.shrinkCornerRadius(roundRect.topRightRadius, stroke);
                                    long bottomLeftRadius = GraphicsUtils.shrinkCornerRadius(roundRect.bottomLeftRadius, stroke);
                                    long bottomRightRadius = GraphicsUtils.shrinkCornerRadius(roundRect.bottomRightRadius, stroke);
                                    PathShape.addRoundRectTo(innerPath, new RoundedRectangle(stroke, stroke, innerRight,
                                            innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                    borderPath.combine(borderPath, innerPath, 0);
                                }
                                result = builder.onDrawWithContent(new TaggedPathDraw(borderPath, brush, (byte) 13));
                            }
                        } else if (outline instanceof RectangleOutline) {
                            PaintBrush brush = border.brush;
                            // A filled rectangle covers the whole size from the origin. A stroked
                            // one uses the half-stroke offset and the inset size, so a 100 by 40
                            // box with stroke 3 is stroked at (1.5, 1.5) over 97 by 37.
                            long drawOffset = fillArea ? 0L : topLeft;
                            long drawSize = fillArea ? builder.params.getSize() : insetSize;
                            DrawStyle style = fillArea ? FillStyles.FILL : new StrokeStyle(stroke, 0.0F, 0, 0, 30);
                            result = builder.onDrawWithContent(new RectBorderDraw(brush, drawOffset, drawSize, style));
                        } else {
                            // Any other outline type reaches Exhaustive.noMatch, and result is
                            // null if that call returns.
                            Exhaustive.noMatch();
                            result = null;
                        }
                    } else {
                        result = builder.onDrawWithContent(new TaggedDrawAction((byte) 7));
                    }
                    return result;
                }

            case 17:
                {
                    BringIntoViewNode handler = (BringIntoViewNode) captured;
                    BoundsRect rect = (BoundsRect) arg;

                    // A rect request is launched only while the node is attached. A detached node
                    // drops it.
                    if (handler.attached) {
                        RuntimeHelpers.launchDefault(handler.getCoroutineScope(), null, null,
                                new RectRequestTask(handler, rect, null), 3);
                    }

                    return UnitValue.INSTANCE;
                }

            case 18:
                {
                    FailureSink self = (FailureSink) captured;
                    Throwable throwable = (Throwable) arg;

                    // A null throwable means there was no failure, and nothing is reported.
                    if (throwable != null) {
                        self.onFailure(throwable);
                    }

                    return UnitValue.INSTANCE;
                }

            case 19: // write the cipher's IV
                {
                    CipherHolder self = (CipherHolder) captured;
                    ByteSink outputStream = (ByteSink) arg;

                    byte[] bytes = self.cipher.getIV();

                    // The whole IV is written, starting at offset 0.
                    outputStream.write(bytes, 0, bytes.length);

                    return UnitValue.INSTANCE;
                }

            case 20: // cancel on failure
                {
                    CancellationSignal signal = (CancellationSignal) captured;
                    Throwable throwable = (Throwable) arg;

                    // Cancels only on a non-null failure. Normal completion leaves the signal
                    // untouched.
                    if (throwable != null) {
                        signal.cancel();
                    }

                    return UnitValue.INSTANCE;
                }

            case 21:
                {
                    LazyHolder self = (LazyHolder) captured;
                    LocalAccessor builder = (LocalAccessor) arg;

                    CachedWrapper result = self.cached;

                    // The wrapper is created on the first call and stored, so later calls return
                    // the same instance. The accessor argument is not used.
                    if (result == null) {
                        result = new CachedWrapper(self.source);

                        self.cached = result;
                    }

                    return result;
                }

            case 22: // nearest tag in the view hierarchy
                {
                    ViewTagKey self = (ViewTagKey) captured;
                    LocalAccessor builder = (LocalAccessor) arg;

                    LocalKey viewTree = ViewLocals.LOCAL_VIEW;
                    // The search starts at the view held in LOCAL_VIEW and climbs one parent at a
                    // time. It returns the first non-null tag stored under the key's tag id.
                    View currentView = ((ViewRef) LocalReader.read(builder, viewTree)).view;
                    Object target = null;

                    while (currentView != null) {
                        Object tag = currentView.getTag(self.getTagId());

                        if (tag != null) {
                            target = tag;
                            break;
                        }

                        ViewParent parent = ViewParents.parentOf(currentView);
                        // A parent that is not a View ends the climb, and null is returned when no
                        // view on the way carries the tag.
                        currentView = parent instanceof View ? (View) parent : null;
                    }

                    return target;
                }

            case 23: // true when no pattern matches
                {
                    PatternCollection self = (PatternCollection) captured;
                    MediaType candidate = (MediaType) arg;

                    // Each pattern is parsed, given its own parameters and matched against the
                    // candidate, and the first match ends the search with false.
                    PatternIterator channels = new PatternIterator(self);

                    while (channels.hasNext()) {
                        MediaTypePattern pattern = (MediaTypePattern) channels.next();
                        boolean matches = false;
                        try {
                            if (false) {
                                throw (MediaTypeFormatException) null;
                            }
                            MediaType parsed = MediaTypeParser.parse(pattern.pattern);
                            matches = new MediaType(parsed.type, parsed.subtype, pattern.parameters).matches(candidate);
                        } catch (MediaTypeFormatException ignored) {
                            // a malformed pattern matches nothing
                        }
                        if (matches) {
                            return false;
                        }
                    }

                    return true;
                }

            case 24:
                {
                    StreamSession self = (StreamSession) captured;
                    LazyValue dummyNode = self.resource;
                    Throwable throwable = (Throwable) arg;

                    if (throwable != null) {
                        // A failure is queued as a FailureResult before cleanup. With a null
                        // throwable nothing is queued.
                        self.results.offer(new FailureResult(throwable));
                    }

                    // The resource is closed only if the lazy value was already initialized, so
                    // this cleanup never creates it just to close it.
                    if (dummyNode.isInitialized()) {
                        ((ClosableResource) dummyNode.getValue()).close();
                    }

                    return UnitValue.INSTANCE;
                }

            case 25:
                {
                    ConfigBlock self = (ConfigBlock) captured;
                    ConfigTarget target = (ConfigTarget) arg;

                    // Runs the configuration block against the target.
                    self.invoke(target);

                    return UnitValue.INSTANCE;
                }

            case 26:
                {
                    EntrySpec nameAdapter = (EntrySpec) captured;
                    EntryBuilder candidate = (EntryBuilder) arg;

                    // Copies the spec's label and appends one placeholder item, so each call adds
                    // another item.
                    candidate.label = nameAdapter.label;
                    PlaceholderItem item = new PlaceholderItem(null);
                    candidate.items.add(item);

                    return UnitValue.INSTANCE;
                }

            case 27:
                {
                    PendingJob self = (PendingJob) captured;
                    Throwable throwable = (Throwable) arg;

                    // Completion runs whether or not a throwable was passed.
                    self.onCompletion();

                    return UnitValue.INSTANCE;
                }

            case 28:
                {
                    JournalCache self = (JournalCache) captured;
                    IOException exception = (IOException) arg;

                    // Any IO error only sets the flag, and the exception itself is dropped.
                    self.hasJournalErrors = true;
                    return UnitValue.INSTANCE;
                }

            default:
                {
                    // This branch serves tag 29 and any other tag not listed above.
                    TraversalOwner visitor = (TraversalOwner) captured;
                    TraversableNode node = (TraversableNode) arg;

                    TraversalAction action;
                    // A node whose delegate is detached has its whole subtree skipped.
                    if (!node.delegate.attached) {
                        action = TraversalAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        TraversableNode parent = node.pendingChild;
                        if (parent != null) {
                            // A pending child is first visited with a tag 29 function, which
                            // re-enters this branch. Only when that visit continues are the
                            // child's descendants traversed with the same function.
                            TaggedFunction wrapper = new TaggedFunction(visitor, (byte) 29);
                            if (wrapper.invoke(parent) == TraversalAction.ContinueTraversal) {
                                TreeTraversal.traverseDescendants(parent, wrapper);
                            }
                        }

                        // The pending fields are cleared after the child is handled, so a later
                        // visit does not process it again.
                        node.pendingChild = null;
                        node.pendingValue = null;

                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
        }
    }
}
