/*
 * Abstract drawing layer: each instance owns its own fresh Matrix, subclasses render through draw
 * with a transform, shadow renderer, elevation and Canvas, and IDENTITY_MATRIX is one shared
 * Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

public abstract class TransformLayer {
    public static final Matrix IDENTITY_MATRIX;
    public final Matrix matrix;

    static {
        IDENTITY_MATRIX = new Matrix();
    }

    public TransformLayer() {
        this.matrix = new Matrix();
    }

    public abstract void draw(Matrix transform, ShadowRenderer shadowPainter, int elevation, Canvas canvas);
}
