/*
 * Immutable pair of a block name and block text with value semantics: equals and hashCode both use
 * only these two fields, so equal views always hash alike.
 */
package unnamed;

public final class CustomSectionBlockView {
   public final String blockName;
   public final String blockText;

   public CustomSectionBlockView(String blockName, String blockText) {
      this.blockName = blockName;
      this.blockText = blockText;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof CustomSectionBlockView) {
            CustomSectionBlockView view = (CustomSectionBlockView)other;
            // This view's own fields are dereferenced, so a null name or text on it throws
            // NullPointerException instead of comparing.
            if (this.blockName.equals(view.blockName) && this.blockText.equals(view.blockText)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Example: name "a" (hash 97) and text "b" (hash 98) give 97 * 31 + 98 = 3105.
      int result = this.blockName.hashCode();
      return result * 31 + this.blockText.hashCode();
   }

   @Override
   public String toString() {
      return "CustomSectionBlockView(blockName=" + this.blockName + ", blockText=" + this.blockText + ")";
   }
}
