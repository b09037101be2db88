/*
 * Holds two nullable cursor strings and a nullable page size. The constructor keeps only the
 * fields whose bit is set in its mask and leaves the others null. equals, hashCode and toString
 * all cover the same three fields in the same order, so equal objects give equal hashes.
 */
package unnamed;

@SerializableClass
public final class RealtimeNewsPaginationDto {
    
    public static final RealtimeNewsPaginationDtoCompanion Companion = new RealtimeNewsPaginationDtoCompanion();

        public final String nextCursor;


        public final String prevCursor;


        public final Integer perPage;

    /**
     * seen1 is a bitmask: 1 nextCursor, 2 prevCursor, 4 perPage. For example, seen1 = 5 keeps
     * nextCursor and perPage and leaves prevCursor null.
     */
    public RealtimeNewsPaginationDto(final int seen1, Integer perPage, String nextCursor, String prevCursor) {
        if ((seen1 & 1) == 0) {
            this.nextCursor = null;
        } else {
            this.nextCursor = nextCursor;
        }
        if ((seen1 & 2) == 0) {
            this.prevCursor = null;
        } else {
            this.prevCursor = prevCursor;
        }
        if ((seen1 & 4) == 0) {
            this.perPage = null;
        } else {
            this.perPage = perPage;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails instanceof, so equals returns false for null before anything is
        // cast.
        if (!(other instanceof RealtimeNewsPaginationDto)) {
            return false;
        }
        final RealtimeNewsPaginationDto dto = (RealtimeNewsPaginationDto) other;

        if (!StringUtils.areEqual(this.nextCursor, dto.nextCursor)) {
            return false;
        }

        if (!StringUtils.areEqual(this.prevCursor, dto.prevCursor)) {
            return false;
        }

        // perPage is an Integer, yet it goes through the same comparison helper as the two cursor
        // strings.
        if (!StringUtils.areEqual(this.perPage, dto.perPage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String nextCursor = this.nextCursor;
        // A null field contributes 0, and nextCursor's hash is already multiplied by 31 at this
        // point.
        final int nextCursorHash = (nextCursor == null ? 0 : nextCursor.hashCode()) * 31;
        final String prevCursor = this.prevCursor;
        int prevCursorHash;
        if (prevCursor == null) {
            prevCursorHash = 0;
        } else {
            prevCursorHash = prevCursor.hashCode();
        }
        final Integer perPage = this.perPage;
        int perPageHash;
        if (perPage == null) {
            perPageHash = 0;
        } else {
            perPageHash = perPage.hashCode();
        }
        // For example, with field hashes a, b and c the result is (31a + b) * 31 + c, which wraps
        // on int overflow, so swapping the two cursors usually changes the hash.
        return (nextCursorHash + prevCursorHash) * 31 + perPageHash;
    }

    @Override
    public final String toString() {
        return StringConcat.builder("RealtimeNewsPaginationDto(nextCursor=", this.nextCursor, ", prevCursor=", this.prevCursor, ", perPage=").append(this.perPage).append(")").toString();
    }
}
