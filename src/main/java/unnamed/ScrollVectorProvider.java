/*
 * Interface returning a PointF scroll vector toward a target position.
 */
package unnamed;

import android.graphics.PointF;

public interface ScrollVectorProvider {
    PointF computeScrollVectorForPosition(int targetPosition);
}
