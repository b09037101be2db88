/*
 * Draw node that paints the layers of items an ItemAnimator is animating out, then draws the
 * node's own content. Attaching registers the node with the animator; detaching resets the
 * animator, clears its key map and sets firstVisibleIndex to -1. Equality and hashing depend on
 * the animator alone.
 */
package unnamed;

import java.util.ArrayList;

public final class DisappearingItemsNode extends FunctionState implements DrawingNode {
   public ItemAnimator animator;

   @Override
   public final void onAttach() {
      this.animator.displayingNode = this;
   }

   @Override
   public final void onDetach() {
      ItemAnimator animator = this.animator;
      animator.reset();
      animator.keyIndexMap = null;
      animator.firstVisibleIndex = -1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisappearingItemsNode)) {
         return false;
      } else {
         DisappearingItemsNode node = (DisappearingItemsNode)other;
         return !ObjectUtils.equal(this.animator, node.animator) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return this.animator.hashCode();
   }

   @Override
   public final void draw(NodeDrawScope scope) {
      DrawParams drawParams = scope.drawParams;
      ArrayList items = this.animator.disappearingItems;
      int count = items.size();

      // Items without a layer are skipped.
      for(int index = 0; index < count; ++index) {
         ItemAnimation item = (ItemAnimation)items.get(index);
         GraphicsLayerRef layer = item.layer;
         if (layer != null) {
            // The canvas moves by the final offset minus the layer's top-left, so a final x of 120
            // with a layer x of 100 gives dx 20.
            long offset = item.finalOffset;
            long layerOffset = layer.topLeft;
            // offsets are packed as x in the high 32 bits and y in the low 32 bits
            float dx = (float)(int)(offset >> 32) - (int)(layerOffset >> 32);
            float dy = (float)(int)(offset & 4294967295L) - (int)(layerOffset & 4294967295L);
            ((CanvasHandle)drawParams.drawContext.canvasTarget).translate(dx, dy);

            // The finally block undoes the translation even if drawing throws, so later items and
            // the content start from the original canvas position.
            try {
               ContextHelper.drawLayer(scope, layer);
            } finally {
               ((CanvasHandle)drawParams.drawContext.canvasTarget).translate(-dx, -dy);
            }
         }
      }

      // Content is drawn last, over the disappearing items.
      scope.drawContent();
   }

   @Override
   public final String toString() {
      return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
   }
}
