/*
 * Declares four graphics layer kinds and a no-op enum constructor.
 */
package unnamed;

public enum GraphicsLayerType {
    DIRECT,
    SAVE_LAYER,
    BITMAP,
    RENDER_NODE;

    GraphicsLayerType() {
    }
}
