/*
 * Link annotation identified by a required tag and an optional style. Equality and hash use both,
 * while the string form shows only the tag.
 */
package unnamed;

public final class ClickableLinkAnnotation extends LinkAnnotation {

    public final String tag;

    public final LinkStyles style;

    public ClickableLinkAnnotation(String tag, LinkStyles style) {
        this.tag = tag;
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClickableLinkAnnotation) {
                ClickableLinkAnnotation other = (ClickableLinkAnnotation) obj;
                if (this.tag.equals(other.tag) && ObjectChecks.areEqual(this.style, other.style)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The extra trailing multiply means a tag hash h with a null style gives (h*31 + 0)*31 =
        // 961h.
        int result = this.tag.hashCode() * 31;
        LinkStyles style = this.style;
        return (result + (style != null ? style.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return StringHelper.concat("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
