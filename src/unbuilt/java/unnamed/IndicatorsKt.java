/*
 * Indeterminate progress indicators in Compose: a circular spinner, a linear bar, and the canvas
 * helpers they draw with. Both composables use a restart group. They build a dirty bitmask from
 * the changed flags and skip the body when nothing relevant changed. Otherwise they apply
 * defaults, start infinite animations on one shared transition, and remember a draw block that is
 * rebuilt only when an animated value or colour changes. Finally they register a restart block so
 * the runtime can rerun them with the same arguments.
 */
package unnamed;

public abstract class IndicatorsKt {
    public static final EasingCurve linearOutSlowIn = Easings.LINEAR_OUT_SLOW_IN;
    public static final EasingCurve fastOutSlowIn = Easings.FAST_OUT_SLOW_IN;

    /**
     * Each argument owns a bit slot in changed and dirty: bits 1-2 modifier, 4-5 backgroundColor,
     * 7-8 width, and bit 0 forces execution. Bit 2 of defaultsFlags means width was omitted and
     * becomes 4.0.
     */
    public static final void CircularIndicator(
            Modifier modifier,
            long backgroundColor,
            float width,
            long foregroundColor,
            int strokeCap,
            float strokeWidth,
            Composer composer,
            final int changed,
            final int defaultsFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(333154241);
        // bit flags recording which arguments changed since the last composition
        int dirty;
        // When the caller left the modifier slot unknown (0), the composer compares it: 4 means
        // changed, 2 means the same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedLong(backgroundColor) ? 32 : 16;
        }
        int widthDefault = defaultsFlags & 4;
        if (widthDefault != 0) {
            // A defaulted width sets both of its slot bits.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedFloat(width) ? 256 : 128;
        }
        // Fixed bits are ORed into the slots beyond width, whose parameters are replaced by
        // defaults below.
        int dirtyAll = dirty | 0x36400;
        // Runs the body unless bit 0 is clear and every tracked slot reports unchanged, i.e. dirty
        // masked by 0x12493 equals 74898 (0x12492).
        if (composerImpl.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            composerImpl.startDefaults();
            int dirtyResolved;
            // With bit 0 set and defaults still valid, the caller's values are kept. Otherwise
            // foregroundColor, strokeWidth and strokeCap are always overwritten, and width only
            // when it was defaulted.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears bits 10-12 of the dirty mask.
                dirtyResolved = dirtyAll & ~0x1c00;
            } else {
                width = widthDefault != 0 ? 4.0F : width;
                foregroundColor = ColorValues.TRANSPARENT;
                strokeWidth = 4.0F;
                dirtyResolved = dirtyAll & ~0x1c00;
                strokeCap = 1;
            }
            composerImpl.endDefaults();
            Density density = (Density) composerImpl.consume(CompositionLocals.LOCAL_DENSITY);
            // Stroke width in pixels is width converted through the current density; 4.0 at
            // density 2 gives 8.
            StrokeStyle stroke = new StrokeStyle(density.toPx(width), 0.0F, strokeCap, 0, 26);
            InfiniteTransition transition = TransitionAnimations.rememberInfiniteTransition(composerImpl, 1);
            // Rotation runs linearly from 0 to 1080 degrees over 6000 ms and repeats, so three
            // turns per cycle.
            AnimatedValue rotation = TransitionAnimations.animateFloat(transition, 0.0F, 1080.0F,
                    AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(6000, 2, EasingDefaults.LINEAR), null, 6),
                    composerImpl, 4536, 8);
            // The keyframes for the second rotation are filled in by the ActionDispatcher with
            // kind 20.
            ActionDispatcher configure = new ActionDispatcher((byte) 20);
            KeyframesConfig baseConfig = new KeyframesConfig();
            configure.invoke(baseConfig);
            AnimatedValue baseRotation = TransitionAnimations.animateFloat(transition, 0.0F, 360.0F,
                    AnimationSpecs.infiniteRepeatable(new KeyframesSpec(baseConfig), null, 6), composerImpl, 4536, 8);
            // Sweep fraction starts at 0.1, reaches 0.87 at 3000 ms and returns to 0.1 at 6000 ms.
            // The easing is attached to the 3000 ms keyframe.
            KeyframesConfig sweepConfig = new KeyframesConfig();
            sweepConfig.durationMillis = 6000;
            sweepConfig.at(0.87F, 3000).easing = linearOutSlowIn;
            sweepConfig.at(0.1F, 6000);
            AnimatedValue sweep = TransitionAnimations.animateFloat(transition, 0.1F, 0.87F,
                    AnimationSpecs.infiniteRepeatable(new KeyframesSpec(sweepConfig), null, 6), composerImpl, 4536, 8);
            // Square of 40 units, with semantics from the ActionDispatcher with kind 21.
            Modifier sized = SizeModifiers.squareSize(
                    SemanticsModifiers.semantics(modifier, true, new ActionDispatcher((byte) 21)), 40.0F);
            // The draw block is rebuilt when any animated value, the foreground colour or the
            // stroke changes, or when width's slot reads 256 (changed). It is also rebuilt when
            // backgroundColor is marked changed, or is not known to be unchanged and the composer
            // sees a difference.
            boolean invalid = composerImpl.changed(sweep) | (dirtyResolved & 0x380) == 256 | composerImpl.changed(rotation)
                    | composerImpl.changed(baseRotation) | composerImpl.changedLong(foregroundColor)
                    | composerImpl.changedInstance(stroke)
                    | ((dirtyResolved & 0x70 ^ 0x30) > 32 && composerImpl.changedLong(backgroundColor)
                    || (dirtyResolved & 0x30) == 32);
            Object drawBlock = composerImpl.rememberedValue();
            // EMPTY means nothing is remembered yet, as on the first composition.
            if (invalid || drawBlock == ComposerConstants.EMPTY) {
                drawBlock = new CircularDrawBlock(sweep, strokeCap, strokeWidth, width, rotation, baseRotation,
                        foregroundColor, stroke, backgroundColor);
                composerImpl.updateRememberedValue(drawBlock);
            }
            CanvasComposable.canvas(sized, (DrawCallback) drawBlock, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the arguments after default substitution, so a rerun
            // passes those values.
            scope.updateBlock = new CircularRestartBlock(modifier, backgroundColor, width, foregroundColor, strokeCap,
                    strokeWidth, changed, defaultsFlags);
        }
    }

    /**
     * Only changed feeds the dirty mask here. No argument is compared, and fixed bits 0x6c90 are
     * ORed in.
     */
    public static final void LinearIndicator(
            Modifier modifier,
            long backgroundColor,
            long foregroundColor,
            int strokeCap,
            float strokeWidth,
            Composer composer,
            final int changed
            ) {
        Float one = 1.0F;
        Float zero = 0.0F;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(567589233);
        int dirty = changed | 0x6c90;
        // 9362 is 0x2492, so the body is skipped only when bit 0 is clear and the masked slots
        // equal 0x2492.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composerImpl.startDefaults();
            // Unless restarting with valid defaults, both colours come from theme tokens,
            // strokeCap becomes 1 and strokeWidth becomes 4.0, whatever was passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                backgroundColor = ColorSchemes.resolve(IndicatorTokens.INDICATOR_COLOR, composerImpl);
                foregroundColor = ColorSchemes.resolve(IndicatorTokens.TRACK_COLOR, composerImpl);
                strokeCap = 1;
                strokeWidth = 4.0F;
            }
            composerImpl.endDefaults();
            // Four keyframe animations share one 1750 ms cycle. Each runs from 0 to 1 with
            // fast-out-slow-in easing over its own window: first head 0-1000 ms, first tail
            // 250-1250, second head 650-1500, second tail 900-1750.
            InfiniteTransition transition = TransitionAnimations.rememberInfiniteTransition(composerImpl, 1);
            KeyframesConfig firstHeadConfig = new KeyframesConfig();
            firstHeadConfig.durationMillis = 1750;
            Keyframe keyframe = firstHeadConfig.at(zero, 0);
            EasingCurve easing = IndicatorsKt.fastOutSlowIn;
            keyframe.easing = easing;
            firstHeadConfig.at(one, 1000);
            AnimatedValue firstHead = TransitionAnimations.animateFloat(transition, 0.0F, 1.0F,
                    AnimationSpecs.infiniteRepeatable(new KeyframesSpec(firstHeadConfig), null, 6), composerImpl, 4536, 8);
            KeyframesConfig firstTailConfig = new KeyframesConfig();
            firstTailConfig.durationMillis = 1750;
            firstTailConfig.at(zero, 250).easing = easing;
            firstTailConfig.at(one, 1250);
            AnimatedValue firstTail = TransitionAnimations.animateFloat(transition, 0.0F, 1.0F,
                    AnimationSpecs.infiniteRepeatable(new KeyframesSpec(firstTailConfig), null, 6), composerImpl, 4536, 8);
            KeyframesConfig secondHeadConfig = new KeyframesConfig();
            secondHeadConfig.durationMillis = 1750;
            secondHeadConfig.at(zero, 650).easing = easing;
            secondHeadConfig.at(one, 1500);
            AnimatedValue secondHead = TransitionAnimations.animateFloat(transition, 0.0F, 1.0F,
                    AnimationSpecs.infiniteRepeatable(new KeyframesSpec(secondHeadConfig), null, 6), composerImpl, 4536, 8);
            KeyframesConfig secondTailConfig = new KeyframesConfig();
            secondTailConfig.durationMillis = 1750;
            secondTailConfig.at(zero, 900).easing = easing;
            secondTailConfig.at(one, 1750);
            AnimatedValue secondTail = TransitionAnimations.animateFloat(transition, 0.0F, 1.0F,
                    AnimationSpecs.infiniteRepeatable(new KeyframesSpec(secondTailConfig), null, 6), composerImpl, 4536, 8);
            // The bar is 240 by 4 units after the default progress modifier and semantics.
            Modifier sized = SizeModifiers.size(SemanticsModifiers.semantics(modifier.then(ProgressModifiers.DEFAULT), true,
                    new ActionDispatcher((byte) 21)), 240.0F, 4.0F);
            // Rebuilt when any animated value or either colour changes; strokeCap and strokeWidth
            // are not compared.
            boolean invalid = composerImpl.changed(firstHead) | composerImpl.changedLong(foregroundColor)
                    | composerImpl.changed(firstTail) | composerImpl.changedLong(backgroundColor)
                    | composerImpl.changed(secondHead) | composerImpl.changed(secondTail);
            Object drawBlock = composerImpl.rememberedValue();
            if (invalid || drawBlock == ComposerConstants.EMPTY) {
                drawBlock = new LinearDrawBlock(strokeCap, strokeWidth, firstHead, foregroundColor, firstTail,
                        backgroundColor, secondHead, secondTail);
                composerImpl.updateRememberedValue(drawBlock);
            }
            CanvasComposable.canvas(sized, (DrawCallback) drawBlock, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LinearRestartBlock(modifier, backgroundColor, foregroundColor, strokeCap, strokeWidth,
                    changed);
        }
    }

    /**
     * Draws an arc inset by half the stroke width so the stroke stays inside the bounds. Only the
     * width from the high 32 bits of the size is used, for both dimensions. Size 100 with stroke 8
     * gives top-left (4,4) and a 92 by 92 oval.
     */
    public static final void drawIndicatorArc(DrawScope scope, float startAngle, float sweepAngle, long color,
            StrokeStyle stroke) {
        float inset = stroke.width / 2.0F;
        float diameter = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - 2.0F * inset;
        // offsets and sizes are two floats packed into one long
        scope.drawArc(color, startAngle, sweepAngle,
                (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL,
                (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
                (0x340 & 0x40) != 0 ? 1.0F : 0.0F, stroke);
    }

    /**
     * Draws one segment of the bar, from startFraction to endFraction of the width, along the
     * vertical centre, mirrored in right-to-left layouts.
     */
    public static final void drawLinearIndicator(DrawScope scope, float startFraction, float endFraction, long color,
            float strokeWidth, int strokeCap) {
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
        float centerY = height / 2.0F;
        int leftToRight;
        if (scope.getLayoutDirection() == LayoutDirection.Ltr) {
            leftToRight = 1;
        } else {
            leftToRight = 0;
        }
        // In right-to-left layouts the fractions are flipped: 0.2 to 0.5 becomes 0.5 to 0.8 of the
        // width.
        float startX = (leftToRight != 0 ? startFraction : 1.0F - endFraction) * width;
        float endX = (leftToRight != 0 ? endFraction : 1.0F - startFraction) * width;
        // Cap 0, or a bar taller than it is wide, draws the line without clamping.
        if (strokeCap == 0 || height > width) {
            DrawScope.drawLine(scope, color,
                    (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                    strokeWidth, 0, 496);
            return;
        }
        // keep the rounded caps inside the bounds
        float capRadius = strokeWidth / 2.0F;
        float maxX = width - capRadius;
        // Both ends are clamped into capRadius to width minus capRadius; width 240 with stroke 4
        // clamps to 2 through 238.
        if (startX < capRadius) {
            startX = capRadius;
        }
        if (startX > maxX) {
            startX = maxX;
        }
        if (endX < capRadius) {
            endX = capRadius;
        }
        // maxX ends up as the clamped end point.
        if (!(endX > maxX)) {
            maxX = endX;
        }
        // Equal fractions draw nothing in the capped branch.
        if (Math.abs(endFraction - startFraction) > 0.0F) {
            DrawScope.drawLine(scope, color,
                    (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(maxX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                    strokeWidth, strokeCap, 480);
        }
    }
}
