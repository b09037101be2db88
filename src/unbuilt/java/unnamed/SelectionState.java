/*
 * Mutable selection record that starts with index and range bounds at -1, meaning none, and both
 * flags false.
 */
package unnamed;

public final class SelectionState {
    public final IndexRange range;
    public int index;
    public boolean isSelected;
    public boolean isDirty;

    public SelectionState() {
        IndexRange range = new IndexRange((byte) 4);
        range.start = -1;
        range.end = -1;
        this.range = range;
        this.index = -1;
    }
}
