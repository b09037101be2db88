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
    public final boolean equals(final Object obj2) {
        if (this == obj2) {
            return true;
        }
        if (!(obj2 instanceof RealtimeNewsPaginationDto)) {
            return false;
        }
        final RealtimeNewsPaginationDto dto = (RealtimeNewsPaginationDto) obj2;

        if (!StringUtils.areEqual(this.nextCursor, dto.nextCursor)) {
            return false;
        }

        if (!StringUtils.areEqual(this.prevCursor, dto.prevCursor)) {
            return false;
        }

        if (!StringUtils.areEqual(this.perPage, dto.perPage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.nextCursor;
        final int min = (str == null ? 0 : str.hashCode()) * 31;
        final String prevCursor = this.prevCursor;
        int n;
        if (prevCursor == null) {
            n = 0;
        } else {
            n = prevCursor.hashCode();
        }
        final Integer perPage = this.perPage;
        int n2;
        if (perPage == null) {
            n2 = 0;
        } else {
            n2 = perPage.hashCode();
        }
        return (min + n) * 31 + n2;
    }

    @Override
    public final String toString() {
        return StringConcat.builder("RealtimeNewsPaginationDto(nextCursor=", this.nextCursor, ", prevCursor=", this.prevCursor, ", perPage=").append(this.perPage).append(")").toString();
    }
}
