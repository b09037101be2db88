/*
 * Captures the arguments of one Results.render call and replays them when invoked with a Composer
 * and an Integer. Unlike a fixed constant, the changed flags come from the stored modifier with
 * bit 0 set, passed through MeasurementManager.updateChangedFlags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LayoutLambda implements SuspendFunction2 {
  public final List items;
  public final int width;
  public final LogAttribute attribute;
  public final int count;
  public final Map extras;
  public final CallbackSet callbacks;
  public final boolean enabled;
  public final int modifier;
  public final byte flags;

  public LayoutLambda(
      List list,
      int i,
      LogAttribute logAttribute,
      int i2,
      Map map,
      CallbackSet callbackSet,
      boolean z,
      int i3,
      int i4) {
    this.items = list;
    this.width = i;
    this.attribute = logAttribute;
    this.count = i2;
    this.extras = map;
    this.callbacks = callbackSet;
    this.enabled = z;
    this.modifier = i3;
    // Only the low eight bits of i4 survive; 257 becomes 1.
    this.flags = (byte) i4;
  }

  @Override
  public final Object invoke(Object composer, Object arg) {
    Composer composer2 = (Composer) composer;
    ((Integer) arg).getClass();
    // Bit 0 is forced on whatever modifier holds, for example 6 becomes 7 before the update call.
    int updateChangedFlags = MeasurementManager.updateChangedFlags(this.modifier | 1);
    Results.render(
        this.items,
        this.width,
        this.attribute,
        this.count,
        this.extras,
        this.callbacks,
        this.enabled,
        composer2,
        updateChangedFlags,
        this.flags);
    return Unit.INSTANCE;
  }
}
