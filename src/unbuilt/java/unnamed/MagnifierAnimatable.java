/*
 * Holds scale, offset, size and velocity as observable state and runs their animations as
 * coroutines in the given scope. animateSnapTo and startAnimation each cancel what is running and
 * store a newly launched block in offsetJob. settle picks a snap target from the current scale and
 * offset, and onReset and onStop cancel both jobs. getSizeScale fits the max size into the current
 * size. ValueTransitionAction also reads velocityState and scaleFactor to fade a fill.
 */
package unnamed;

public final class MagnifierAnimatable implements RememberedObserver {
    public final float radius;
    public final MotionSpec spec;
    public final TaskScope scope;
    public final MutableValueState sizeState;
    public final MutableValueState maxSizeState;
    public final MutableValueState visibleState;
    public final FloatStateHolder scaleState;
    public final MutableValueState offsetState;
    public final MutableValueState velocityState;
    public final FloatStateHolder scaleFactor;
    public final MutableValueState isActive;
    public LaunchedTask offsetJob;
    public LaunchedTask sizeJob;
    /**
     * lastTime is passed to MeasurementManager.scaleOffset when settle rescales the offset.
     */
    public long lastTime = 0L;

    public MagnifierAnimatable(TaskScope scope, float radius, MotionSpec spec) {
        scope.getClass();
        this.scope = scope;
        this.radius = radius;
        this.spec = spec;
        this.sizeState = StateFactory.mutableState(new PackedSize(0L));
        // maxSizeState starts at the constant that makes getSizeScale return 0.
        this.maxSizeState = StateFactory.mutableState(new PackedSize(9205357640488583168L));
        this.visibleState = StateFactory.mutableState(Boolean.TRUE);
        this.scaleState = new FloatStateHolder(1.0f);
        this.offsetState = StateFactory.mutableState(new PackedOffset(0L));
        this.velocityState = StateFactory.mutableState(new PackedOffset(0L));
        this.scaleFactor = new FloatStateHolder(0.0f);
        this.isActive = StateFactory.mutableState(Boolean.FALSE);
    }

    public final void animateSnapTo(long offset, float scale) {
        // Any running offset animation is cancelled first; the new block starts from the current
        // scale, offset and velocity and heads for the given target.
        CancellableTask offsetJob = this.offsetJob;
        if(offsetJob != null) {
            offsetJob.cancel(null);
        }
        float currentScale = this.scaleState.getFloat();
        long currentOffset = this.getOffset();
        long velocity = this.getVelocity();
        SnapAnimationBlock block = new SnapAnimationBlock(this, currentScale, scale, currentOffset, offset, velocity, null);
        this.offsetJob = CoroutineLauncher.launch(this.scope, null, null, block, 3);
    }

    public final long getCurrentSize() {
        return ((PackedSize)this.sizeState.getValue()).value;
    }

    public final long getOffset() {
        return ((PackedOffset)this.offsetState.getValue()).value;
    }

    public final long getSizeScale() {
        long maxSize = ((PackedSize)this.maxSizeState.getValue()).value;
        long currentSize = this.getCurrentSize();
        // Returns 0 when either size equals that constant or has a non-positive smallest
        // dimension.
        if(maxSize == 9205357640488583168L || currentSize == 9205357640488583168L || PackedSize.minDimension(maxSize) <= 0.0f || PackedSize.minDimension(currentSize) <= 0.0f) {
            return 0L;
        }
        float currentWidth = Float.intBitsToFloat((int)(currentSize >> 32));
        int maxWidthBits = (int)(maxSize >> 32);
        float widthRatio = currentWidth / Float.intBitsToFloat(maxWidthBits);
        float currentHeight = Float.intBitsToFloat((int)(currentSize & 0xFFFFFFFFL));
        int maxHeightBits = (int)(maxSize & 0xFFFFFFFFL);
        // Each size packs width float bits in the high 32 bits and height in the low 32 bits. The
        // max size is scaled by the smaller ratio so it fits inside the current size: current
        // 200x100 and max 400x400 give ratios 0.5 and 0.25, so the result is 100x100.
        float fitScale = Math.min(widthRatio, currentHeight / Float.intBitsToFloat(maxHeightBits));
        float width = Float.intBitsToFloat(maxWidthBits) * fitScale;
        float height = Float.intBitsToFloat(maxHeightBits) * fitScale;
        return ((long)Float.floatToRawIntBits(width)) << 32 | ((long)Float.floatToRawIntBits(height)) & 0xFFFFFFFFL;
    }

    public final long getVelocity() {
        return ((PackedOffset)this.velocityState.getValue()).value;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onReset() {
        CancellableTask sizeJob = this.sizeJob;
        if(sizeJob != null) {
            sizeJob.cancel(null);
        }
        CancellableTask offsetJob = this.offsetJob;
        if(offsetJob != null) {
            offsetJob.cancel(null);
        }
    }

    @Override
    public final void onStop() {
        CancellableTask sizeJob = this.sizeJob;
        if(sizeJob != null) {
            sizeJob.cancel(null);
        }
        CancellableTask offsetJob = this.offsetJob;
        if(offsetJob != null) {
            offsetJob.cancel(null);
        }
    }

    public final void settle() {
        FloatStateHolder scaleState = this.scaleState;
        // A scale below 1 snaps back to offset 0 and scale 1.
        if(scaleState.getFloat() < 1.0f) {
            this.animateSnapTo(0L, 1.0f);
            return;
        }
        float scale = scaleState.getFloat();
        // Scales above 3 are pulled back to 3. The offset is rescaled for that scale and then
        // constrained using getSizeScale and the current size.
        if(scale > 3.0f) {
            scale = 3.0f;
        }
        long offset = MeasurementManager.constrainOffset(MeasurementManager.scaleOffset(this.getOffset(), scaleState.getFloat(), scale, this.lastTime, this.getCurrentSize()), this.getSizeScale(), scale, this.getCurrentSize());
        // No animation is launched when neither scale nor offset would change.
        if(scale == scaleState.getFloat() && PackedOffset.isEqual(offset, this.getOffset())) {
            return;
        }
        this.animateSnapTo(offset, scale);
    }

    public final void startAnimation(UnaryFunction onEnd) {
        MutableValueState isActive = this.isActive;
        // While isActive is true, further calls return without launching.
        if((Boolean)isActive.getValue()) {
            return;
        }
        isActive.setValue(Boolean.TRUE);
        CancellableTask sizeJob = this.sizeJob;
        if(sizeJob != null) {
            sizeJob.cancel(null);
        }
        CancellableTask offsetJob = this.offsetJob;
        if(offsetJob != null) {
            offsetJob.cancel(null);
        }
        // Both jobs are cancelled first. The dismiss block gets scaleFactor and onEnd and is
        // stored as offsetJob, so onReset, onStop and animateSnapTo can cancel it.
        float factor = this.scaleFactor.getFloat();
        DismissAnimationBlock block = new DismissAnimationBlock(this, onEnd, factor, null);
        this.offsetJob = CoroutineLauncher.launch(this.scope, null, null, block, 3);
    }
}
