/*
 * Immutable fill description for a shape: name, enable flag, path fill type, color and opacity
 * factories and an anti-alias flag. createContent turns it into a ShapeFillContent tied to the
 * given drawable and parent layer.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ShapeModel {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final TypedListFactory color;
    public final TypedListFactory opacity;
    public final boolean antiAlias;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, TypedListFactory color, TypedListFactory opacity, boolean antiAlias) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.antiAlias = antiAlias;
    }

    @Override
    public ShapeContent createContent(CompositionDrawable drawable, CompositionData lottieDrawable, BaseLayerModel parent) {
        return new ShapeFillContent(drawable, parent, this);
    }

    @Override
    public String toString() {
        // The output includes fillEnabled and no other field value.
        return "ShapeFill{" +
                "color=, fillEnabled=" +
                this.fillEnabled +
                '}';
    }
}
