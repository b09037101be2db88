/*
 * A TypeEvaluator for Matrix animations that publishes the current fraction to a shared
 * MatrixAnimationState and returns an interpolated matrix. Both input matrices are read into two
 * reused 9-float buffers, and the result is written into one reused Matrix. Each call therefore
 * overwrites the matrix returned by the previous call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * Interpolates between two {@link Matrix Matrices}, setting {@link MatrixAnimationState#fraction} to the fraction progress
 * of the animation first.
 */
public final class MatrixEvaluator implements TypeEvaluator {
    public final MatrixAnimationState target;
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix tempMatrix;

    @Override
    public Object evaluate(float fraction, Object start, Object end) {
        Matrix startMatrix = (Matrix) start;
        Matrix endMatrix = (Matrix) end;
        this.target.fraction = fraction;
        startMatrix.getValues(this.startValues);
        endMatrix.getValues(this.endValues);
        int i = 0;

        for (int valueCount = endValues.length; i < valueCount; ++i) {
            // The end buffer is overwritten in place with ColorUtils.interpolate's result for each
            // of the 9 elements; startValues is left unchanged.
            endValues[i] = ColorUtils.interpolate(endValues[i], startValues[i], fraction, startValues[i]);
        }

        tempMatrix.setValues(endValues);
        return this.tempMatrix;
    }

    public MatrixEvaluator(MatrixAnimationState target) {
        super();
        this.target = target;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.tempMatrix = new Matrix();
    }
}
