/*
 * Value wrapper around one ItemList, equal and hashed by that list alone; null items are allowed.
 */
package unnamed;

public final class SectionedList {

    public final ItemList items;

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SectionedList && StringUtils.areEqual(this.items, ((SectionedList)o).items));
    }

    @Override
    public final int hashCode() {
        final ItemList items = this.items;
        // 31 times the items hash, or 0 when items is null.
        return ((items == null) ? 0 : items.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // nextPage is always printed as null.
        return "SectionedList(items=" + this.items + ", nextPage=" +
 null + ')';
    }

    public SectionedList(final ItemList items) {
        this.items = items;
    }
}
