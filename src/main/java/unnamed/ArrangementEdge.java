/*
 * Lays out items back to back with no gaps, either flush against the end of the available space or
 * against the start. The no-argument constructor fixes the type at 1, so instances built through
 * it always take the start-aligned branch.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;

public final class ArrangementEdge implements Arrangement.Vertical {

    public final byte arrangementType;


    public ArrangementEdge() {
        this.arrangementType = 1;
    }

    @Override
    public final String toString() {
        return switch (arrangementType) {
            case 0 -> "Arrangement#Bottom";
            default -> "Arrangement#Top";
        };
    }

    @Override
    public final void arrange(Density density, int totalSize,  int[] sizes,  int[] outPositions) {
        // type 0 packs the items against the end, any other type against the start
        switch (arrangementType) {
            case 0:
                int sizeSum = 0;
                for (int i = 0; i < sizes.length; i++) {
                    sizeSum += sizes[i];
                }
                // The free space goes in front of the first item. For example, totalSize 100 and
                // sizes {20, 30} give sizeSum 50, so the positions are 50 and 70. If the items are
                // larger than totalSize, this start offset is negative.
                int currentOffset = totalSize - sizeSum;
                for (int i = 0; i < sizes.length; i++) {
                    int size = sizes[i];
                    outPositions[i] = currentOffset;
                    currentOffset += size;
                }
                return;
            default:
                // Start-aligned positions are running sums. For example, sizes {20, 30} give
                // positions 0 and 20, whatever totalSize is.
                int startOffset = 0;
                for (int i = 0; i < sizes.length; i++) {
                    int size = sizes[i];
                    outPositions[i] = startOffset;
                    startOffset += size;
                }
                return;
        }
    }
}
