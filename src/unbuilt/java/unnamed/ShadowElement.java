/*
 * Modifier element for a shadow graphics layer, built from a shape, a clip flag, and ambient and
 * spot colors, with the elevation fixed at 3 dp. create builds a layer node around a block that
 * wraps this element. update swaps in a new block and, on an attached node, passes it to the
 * wrapping coordinator. equals, hashCode and toString cover the same four properties plus the
 * fixed elevation.
 */
package unnamed;

public final class ShadowElement extends NodeElement {
    public final OutlineShape shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowElement(OutlineShape shape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final FunctionState create() {
        return new LayerBlockNode(new ElementLambda(this, (byte) 22));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ShadowElement)) {
                return false;
            }
            ShadowElement shadowElement = (ShadowElement) obj;
            // The elevation test compares 3 with 3, so equality depends on shape, clip and both
            // colors.
            if (!DpUtils.dpEquals(3.0f, 3.0f) || !StringUtils.areEqual(this.shape, shadowElement.shape) || this.clip != shadowElement.clip) {
                return false;
            }
            int i = ColorUtils.UNSPECIFIED;
            if (!ULongs.areEqual(this.ambientColor, shadowElement.ambientColor) || !ULongs.areEqual(this.spotColor, shadowElement.spotColor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void update(FunctionState functionState) {
        LayerBlockNode layerBlockNode = (LayerBlockNode) functionState;
        ElementLambda layerBlock = new ElementLambda(this, (byte) 22);
        layerBlockNode.layerBlock = layerBlock;
        // A detached node only keeps the new block. When attached, the block is passed on only if
        // the coordinator has a non-null wrappedBy.
        if (layerBlockNode.node.isAttached) {
            LayoutCoordinator wrappedBy = NodeUtils.requireCoordinator(layerBlockNode, 2).wrappedBy;
            if (wrappedBy != null) {
                wrappedBy.updateLayerBlock(layerBlock, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(3.0f) * 31;
        // The hash folds in elevation, shape, clip, ambient color and spot color, the same
        // properties equals checks.
        int iHashCode = StringJoiner.combineBoolean((this.shape.hashCode() + i) * 31, 31, this.clip);
        int i2 = ColorUtils.UNSPECIFIED;
        int iHashCode2 = StringJoiner.combineLong(iHashCode, 31, this.ambientColor);
        return Long.hashCode(this.spotColor) + iHashCode2;
    }

    @Override
    public final String toString() {
        String strC = DpUtils.dpToString(3.0f);
        String strH = ColorUtils.colorToString(this.ambientColor);
        String strH2 = ColorUtils.colorToString(this.spotColor);
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append(strC);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        sb.append(strH);
        sb.append(", spotColor=");
        return InlineHelpers.appendAndBuild(sb, strH2, ")");
    }
}
