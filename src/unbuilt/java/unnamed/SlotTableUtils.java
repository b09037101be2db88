/*
 * Helpers for a slot table. They binary-search a list of za3 entries sorted by field a and turn a
 * miss into an insertion index. They also read and write packed group data in an int array that
 * holds five ints per group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotTableUtils {
    public static final ux7 checkComposition(ux7 composition) {
        ux7 checked = composition instanceof ux7 ? composition : null;
        // A non-null composition is returned as is. Null is reported as Inconsistent composition,
        // then ErrorReporter.q runs and null is returned.
        if (checked != null) {
            return checked;
        }
        tc1.b("Inconsistent composition");
        ErrorReporter.q();
        return null;
    }

    public static final int findInsertionIndex(ArrayList list, int location, int size) {
        if ((location = SlotTableUtils.binarySearchSlot(list, location, size)) >= 0) {
            return location;
        }
        // A miss of -(p+1) turns back into p. For example, -3 gives insertion index 2.
        return -(location + 1);
    }

    // Returns the matching index, or -(insertion point + 1) when absent.
    public static final int binarySearchSlot(ArrayList list, int location, int size) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            int mid = low + high >>> 1;
            int midLocation = ((za3)list.get(mid)).a;
            // A negative stored location is counted back from size; for example, -2 with size 10
            // gives 8. A negative result from StringUtils.z moves the search right, zero returns
            // mid, and a positive result moves it left.
            if ((midLocation = StringUtils.z(midLocation < 0 ? midLocation + size : midLocation, location)) < 0) {
                low = mid + 1;
                continue;
            }
            if (midLocation <= 0) return mid;
            high = mid - 1;
        }
        return -(low + 1);
    }

    public static final int getNodeCount(int[] groups, int index) {
        // The value at offset 1, shifted right by 28, has its set bits counted, and the int at
        // offset 4 is added to that count.
        return Integer.bitCount(groups[index * 5 + 1] >> 28) + groups[index * 5 + 4];
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    // Keeps the top six flag bits and stores the size in the rest.
    public static final void setNodeSize(int[] groups, int index, int size) {
        // size is ORed in without masking, so it must fit in the low 26 bits. For example,
        // 0xFC000005 with size 7 becomes 0xFC000007.
        groups[index * 5 + 1] = groups[index * 5 + 1] & 0xFC000000 | size;
    }
}
