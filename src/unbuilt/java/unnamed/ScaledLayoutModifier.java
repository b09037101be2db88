/*
 * Layout modifier that keeps the incoming minimum only on the axis named by alignment: minimum
 * width for Vertical, minimum height for Horizontal, with 0 on the other axis. It then clamps the
 * measured child back into the original constraints. For example, with Horizontal alignment,
 * minimum width 100 and maximum 300, the child may measure 50 wide, and 100 is reported. Placement
 * is handed to a ScaledPlacement built from this node, the final size and the measured child.
 */
package unnamed;

public final class ScaledLayoutModifier extends ModifierNode implements LayoutModifier {
    public Direction alignment;

    public SuspendFunction2 modifier;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        int minWidth = this.alignment == Direction.Vertical ? ConstraintsUtil.getMinWidth(constraints) : 0;
        int minHeight = this.alignment == Direction.Horizontal ? ConstraintsUtil.getMinHeight(constraints) : 0;
        long childConstraints = ConstraintsFactory.create(minWidth, ConstraintsUtil.getMaxWidth(constraints), minHeight, ConstraintsUtil.getMaxHeight(constraints));

        Placeable placeable = measurable.measure(childConstraints);
        int width = NumberRanges.coerceIn(placeable.width, ConstraintsUtil.getMinWidth(constraints), ConstraintsUtil.getMaxWidth(constraints));
        int height = NumberRanges.coerceIn(placeable.height, ConstraintsUtil.getMinHeight(constraints), ConstraintsUtil.getMaxHeight(constraints));

        return MeasureScope.layout(measureScope, width, height, new ScaledPlacement(this, width, placeable, height, measureScope));
    }
}
