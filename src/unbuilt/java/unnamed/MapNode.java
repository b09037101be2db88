/*
 * A mutable map entry that belongs to a SortedEntryMap and sorts by its key. Equality and hashing
 * follow the Map.Entry contract, so a node equals any entry with an equal key and value. setValue
 * asks the owner to check that it is mutable before replacing the value.
 */
package unnamed;

import java.util.Map;

/**
 * A map entry ordered by its key.
 */
public final class MapNode implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public MapNode(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compareTo(final Object obj) {
        // Ordering looks only at keys, so two nodes with equal keys but different values compare
        // as 0 while equals returns false.
        return key.compareTo((((MapNode) obj).key));
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        final Map.Entry entry = (Map.Entry) obj;
        return (key == null ? entry.getKey() == null : key.equals(entry.getKey()))
                && (value == null ? entry.getValue() == null : value.equals(entry.getValue()));
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // XORs the key and value hashes, counting null as 0, as Map.Entry requires; a key and
        // value with equal hashes give 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public Object setValue(final Object value) {
        // The owner's mutability check runs before the field is touched, and the previous value is
        // returned to the caller.
        owner.checkMutable();
        final Object result = this.value;
        this.value = value;
        return result;
    }

    /**
     * Returns a String representation of the entry.
     * <p>
     * This will be in the format <code>key=value</code>.
     *
     * @return a string representation of the entry
     */
    @Override
    public String toString() {
        return key + "=" + value;
    }
}
