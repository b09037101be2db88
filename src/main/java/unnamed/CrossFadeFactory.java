/*
 * Chooses the Coil transition for each image result: either an immediate swap with NoneTransition
 * or a CrossfadeTransition lasting the configured duration. The choice is made per result, so one
 * factory instance serves every request that uses it.
 */
package unnamed;

import coil3.decode.DataSource;
import coil3.request.ImageResult;
import coil3.request.SuccessResult;
import coil3.transition.CrossfadeTransition;
import coil3.transition.NoneTransition;
import coil3.transition.Transition;
import coil3.transition.TransitionTarget;

public final class CrossFadeFactory implements Transition.Factory {
  public final int durationMillis;

  /**
   * The check runs after the field is set, but a failing value throws IllegalArgumentException, so
   * no instance with zero or negative duration is ever returned.
   */
  public CrossFadeFactory(int durationMillis) {
    this.durationMillis = durationMillis;
    if (!(durationMillis > 0)) {
      throw new IllegalArgumentException("durationMillis must be > 0.");
    }
  }

  @Override
  public final Transition create(TransitionTarget target, ImageResult source) {
    // Non-success results and memory-cache hits show at once, with no fade.
    if (!(source instanceof SuccessResult)) {
      return new NoneTransition(target, source);
    }
    if (((SuccessResult) source).getDataSource() == DataSource.MEMORY_CACHE) {
      return new NoneTransition(target, source);
    }
    // Any other successful source, such as disk or network, fades in over durationMillis.
    return new CrossfadeTransition(target, source, this.durationMillis);
  }
}
