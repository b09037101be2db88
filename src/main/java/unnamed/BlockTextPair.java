/*
 * Immutable pair of a block name and its text, equal and hashed by both fields, so pairs can serve
 * as map keys or set members.
 */
package unnamed;

public final class BlockTextPair {

    public final String blockName;
    public final String blockText;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BlockTextPair) {
                BlockTextPair other = (BlockTextPair) obj;
                if (this.blockName.equals(other.blockName)
                        && this.blockText.equals(other.blockText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the text hash. Both fields must be non-null, or
        // equals and hashCode throw NullPointerException.
        return this.blockText.hashCode() + this.blockName.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BlockViewGa(blockName=" + this.blockName + ", blockText=" + this.blockText + ")";
    }

    public BlockTextPair(String blockName, String blockText) {
        this.blockName = blockName;
        this.blockText = blockText;
    }
}
