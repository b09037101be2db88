/*
 * Holds the four optional strings of an Android update record: minimum version, suggested version,
 * store URI and web URL. The constructor takes a bitmask of which fields were present and stores
 * null for every absent one. Equality, hash code and the string form each use all four fields, in
 * the same order.
 */
package unnamed;

@SerializableType
public final class AndroidUpdateDto {
    /**
     * Single shared companion instance, created once when the class loads.
     */
    public static final AndroidUpdateDtoCompanion Companion = new AndroidUpdateDtoCompanion();

    public final String minVersion;

    public final String suggestVersion;

    public final String storeUri;

    public final String webUrl;

    /**
     * Bit 1 maps to minVersion, 2 to suggestVersion, 4 to storeUri and 8 to webUrl. A field whose
     * bit is clear becomes null even when a non-null argument is passed. For example, seenFields =
     * 5 (bits 1 and 4) keeps minVersion and storeUri and nulls the other two.
     */
    public AndroidUpdateDto(String minVersion, int seenFields, String suggestVersion, String storeUri, String webUrl) {

        if ((seenFields & 1) == 0) {
            this.minVersion = null;
        } else {
            this.minVersion = minVersion;
        }

        if ((seenFields & 2) == 0) {
            this.suggestVersion = null;
        } else {
            this.suggestVersion = suggestVersion;
        }

        if ((seenFields & 4) == 0) {
            this.storeUri = null;
        } else {
            this.storeUri = storeUri;
        }

        if ((seenFields & 8) == 0) {
            this.webUrl = null;
        } else {
            this.webUrl = webUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidUpdateDto)) {
            return false;
        }
        AndroidUpdateDto other = (AndroidUpdateDto) obj;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ObjectChecks.areEqual(this.minVersion, other.minVersion)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.suggestVersion, other.suggestVersion)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.storeUri, other.storeUri)) {
            return false;
        }

        return ObjectChecks.areEqual(this.webUrl, other.webUrl);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in which each null field counts as 0, so an instance with
        // all four fields null hashes to 0.
        int result = (this.minVersion == null ? 0 : this.minVersion.hashCode()) * 31;

        result = (((result + (this.suggestVersion == null ? 0 : this.suggestVersion.hashCode())) * 31) + (this.storeUri == null ? 0 : this.storeUri.hashCode())) * 31;

        return result + (this.webUrl != null ? this.webUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AndroidUpdateDto(minVersion=");
        sb.append(this.minVersion);
        sb.append(", suggestVersion=");
        sb.append(this.suggestVersion);
        sb.append(", storeUri=");
        sb.append(this.storeUri);
        sb.append(", webUrl=");
        sb.append(this.webUrl);
        sb.append(")");
        return sb.toString();
    }
}
