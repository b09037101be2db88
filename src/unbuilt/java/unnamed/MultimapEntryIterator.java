/*
 * Flattens a map from keys to ImmutableCollections into one KeyValueEntry per value by walking the
 * map's entry iterator and, inside each entry, its value iterator.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MultimapEntryIterator extends ReadOnlyIterator {
    public ReadOnlyIterator valueIterator;
    public Object currentKey;
    public final ReadOnlyIterator entryIterator;

    public MultimapEntryIterator(BaseMultimap multimap) {
        this.entryIterator = multimap.map.entrySet().iterator();
        this.currentKey = null;
        // Starting with an empty value iterator makes the first next call load the first map
        // entry.
        this.valueIterator = EmptyIterators.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        return this.valueIterator.hasNext() || this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        if(!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)this.entryIterator.next();
            this.currentKey = entry.getKey();
            this.valueIterator = ((com.google.common.collect.ImmutableCollection)entry.getValue()).iterator();
        }
        Object key = this.currentKey;
        // A null key fails here with NullPointerException.
        Objects.requireNonNull(key);
        Object value = this.valueIterator.next();
        return new KeyValueEntry(key, value);
    }
}
