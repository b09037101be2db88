/*
 * Walks a multiset stored as a map from element to a mutable count, yielding each key as many
 * times as its count. remainingCount holds the repeats left for currentEntry. remove lowers that
 * entry's count, drops the entry through the map iterator once the count hits zero, and decrements
 * multiset.d.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultisetIterator implements Iterator {
    public final l2 multiset;
    public final Iterator entryIterator;
    public Map.Entry currentEntry;
    public boolean canRemove;
    public int remainingCount;


    public MultisetIterator(l2 multiset) {
        this.multiset = multiset;
        entryIterator = multiset.c.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return remainingCount > 0 || entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        // A new entry is fetched only once the current one is used up. For example, {a=2, b=1}
        // yields a, a, b.
        if (remainingCount == 0) {
            currentEntry = (Map.Entry) entryIterator.next();
            remainingCount = ((co1)((Map.Entry) currentEntry).getValue()).get();
        }
        remainingCount--;
        canRemove = true;
        Map.Entry entry = currentEntry;
        Objects.requireNonNull(entry);
        return ((Map.Entry) entry).getKey();
    }

    @Override
    public final void remove() {
        // remove is allowed once per next call, because canRemove is cleared below.
        u6a.v("no calls to next() since the last call to remove()", this.canRemove);
        Map.Entry entry = currentEntry;
        Objects.requireNonNull(entry);

        int frequency = ((co1) entry.getValue()).get();
        if (frequency > 0) {
            // Going through entryIterator keeps the ongoing map iteration valid. For example, with
            // {a=2}, a next and remove pair leaves a=1, and a second pair removes the entry.
            if (((co1) currentEntry.getValue()).addAndGet(-1) == 0) {
                entryIterator.remove();
            }
            multiset.d--;
            canRemove = false;
            return;
        }

        hj.d();
    }
}
