/*
 * Collects key-value pairs in a growable array and turns them into a Guava ImmutableMap. Every put
 * or putAll first ensures capacity and then appends, so entries keep insertion order and size
 * counts the filled slots. Building returns the empty map for zero entries and a singleton for
 * one. Otherwise it hands the filled prefix to RegularImmutableMap.fromEntryArray, with a
 * duplicate-key flag that buildOrThrow sets to true and buildUnchecked sets to false.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.RegularImmutableMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class ImmutableMapBuilder2<K, V> {
    public Map.Entry<K, V>[] entries;
    public int size;

    public ImmutableMapBuilder2(int i) {
        // The argument fixes the starting array length, and a negative value throws
        // NegativeArraySizeException.
        this.entries = new Map.Entry[i];
        this.size = 0;
    }

    public ImmutableMap<K, V> build() {
        return buildOrThrow();
    }

    public final ImmutableMap<K, V> buildInternal(boolean z) {
        int i = this.size;
        if (i == 0) {
            return ImmutableMap.of();
        }
        Map.Entry<K, V>[] entryArr = this.entries;
        if (i == 1) {
            Map.Entry<K, V> entry = entryArr[0];
            Objects.requireNonNull(entry);
            return ImmutableMap.of(entry.getKey(), entry.getValue());
        }
        return RegularImmutableMap.fromEntryArray(i, entryArr, z);
    }

    public ImmutableMap<K, V> buildOrThrow() {
        return buildInternal(true);
    }

    public ImmutableMap<K, V> buildUnchecked() {
        return buildInternal(false);
    }

    public final void ensureCapacity(int i) {
        Map.Entry<K, V>[] entryArr = this.entries;
        if (i > entryArr.length) {
            // The array grows only when the needed count is larger than its length.
            // CollectionSizes.expandedCapacity picks the new length from the old length and the
            // minimum needed, and the existing entries are copied over.
            this.entries = (Map.Entry<K, V>[]) Arrays.copyOf(entryArr, CollectionSizes.expandedCapacity(entryArr.length, i));
        }
    }

    public ImmutableMapBuilder2<K, V> put(K k, V v) {
        ensureCapacity(this.size + 1);
        // Guava's entryOf rejects a null key or value, so nothing is stored and size is unchanged
        // when either is null.
        Map.Entry<K, V> entryOf = ImmutableMap.entryOf(k, v);
        Map.Entry<K, V>[] entryArr = this.entries;
        int i = this.size;
        this.size = i + 1;
        entryArr[i] = entryOf;
        return this;
    }

    public ImmutableMapBuilder2<K, V> putAll(Map<? extends K, ? extends V> map) {
        // Delegates with the map's entry set, which is a Collection, so the array is sized once up
        // front.
        return putAll(map.entrySet());
    }

    public ImmutableMapBuilder2<K, V> putAll(ImmutableMapBuilder2<? extends K, ? extends V> immutableMapBuilder) {
        Objects.requireNonNull(immutableMapBuilder);
        ensureCapacity(this.size + immutableMapBuilder.size);
        // Copies only the other builder's filled slots, so its spare capacity is ignored. The
        // entry references are shared rather than duplicated.
        System.arraycopy(immutableMapBuilder.entries, 0, this.entries, this.size, immutableMapBuilder.size);
        this.size += immutableMapBuilder.size;
        return this;
    }

    public ImmutableMapBuilder2<K, V> putAll(Iterable<? extends Map.Entry<? extends K, ? extends V>> iterable) {
        // Only a Collection reports its size in advance, so any other iterable grows the array one
        // put at a time.
        if (iterable instanceof Collection) {
            int i = this.size;
            ensureCapacity(((Collection) iterable).size() + i);
        }
        for (Map.Entry<? extends K, ? extends V> entry : iterable) {
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }
}
