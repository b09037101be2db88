/*
 * Holds one measuring request (a measurer, a layout root and a long constraints value), and every
 * new instance starts marked dirty.
 */
package unnamed;

public final class PendingMeasure {
  public final Measurer measurer;
  public final LayoutRoot root;
  public final long constraints;
  public boolean dirty;

  public PendingMeasure(Measurer measurer, LayoutRoot root, long constraints) {
    this.measurer = measurer;
    this.root = root;
    this.constraints = constraints;
    this.dirty = true;
  }
}
