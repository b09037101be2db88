/*
 * Captures the arguments of one ContentRenderer.render call and replays them when invoked with a
 * Composer and an Integer. The Integer is checked but otherwise unused. The changed flags always
 * come from passing the same constant to MeasurementManager.updateChangedFlags, and each call
 * returns Unit.INSTANCE.
 */
package unnamed;

public final class ContentLambda implements SuspendFunction2 {
  public final Function0 action;
  public final ContentState state;
  public final boolean enabled;
  public final ContentColors colors;
  public final ContentShape shape;
  public final ComposableLambda padding;
  public final byte flags;

  public ContentLambda(
      Function0 action,
      ContentState state,
      boolean enabled,
      ContentColors colors,
      ContentShape shape,
      ComposableLambda padding,
      int i,
      int flags) {
    this.action = action;
    this.state = state;
    this.enabled = enabled;
    this.colors = colors;
    this.shape = shape;
    this.padding = padding;
    // Only the low eight bits of flags are kept.
    this.flags = (byte) flags;
  }

  @Override
  public final Object invoke(Object composer, Object arg) {
    Composer composer2 = (Composer) composer;
    ((Integer) arg).getClass();
    int updateChangedFlags = MeasurementManager.updateChangedFlags(1572865);
    ContentRenderer.render(
        this.action,
        this.state,
        this.enabled,
        this.colors,
        this.shape,
        this.padding,
        composer2,
        updateChangedFlags,
        this.flags);
    return Unit.INSTANCE;
  }
}
