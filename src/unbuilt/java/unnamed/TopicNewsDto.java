/*
 * Holds one decoded topic news item with eight nullable fields, keeping only those marked present
 * in the seen mask and setting the rest to null. Equality compares all eight fields, and the hash
 * code folds the same fields with a multiplier of 31, so equal objects hash alike.
 */
package unnamed;

@SerialModel
public final class TopicNewsDto {
    public static final TopicNewsDtoCompanion Companion = new TopicNewsDtoCompanion();
    public final Integer articleId;
    public final String articleUrl;
    public final String categoryName;
    public final String featuredImageUrl;
    public final String firstParagraph;
    public final Integer id;
    public final String title;
    public final String youtubeId;

    // each bit of seen marks a field that was present in the decoded input
    public TopicNewsDto(int seen, Integer id, Integer articleId, String title, String featuredImageUrl, String articleUrl, String categoryName, String firstParagraph, String youtubeId) {
        // Bits 1 through 128 map, in order, to id, articleId, title, featuredImageUrl, articleUrl,
        // categoryName, firstParagraph and youtubeId. For example, seen 5 keeps id and title and
        // sets the other six to null even when arguments were passed for them.
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.articleId = null;
        } else {
            this.articleId = articleId;
        }
        if ((seen & 4) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 8) == 0) {
            this.featuredImageUrl = null;
        } else {
            this.featuredImageUrl = featuredImageUrl;
        }
        if ((seen & 16) == 0) {
            this.articleUrl = null;
        } else {
            this.articleUrl = articleUrl;
        }
        if ((seen & 32) == 0) {
            this.categoryName = null;
        } else {
            this.categoryName = categoryName;
        }
        if ((seen & 64) == 0) {
            this.firstParagraph = null;
        } else {
            this.firstParagraph = firstParagraph;
        }
        if ((seen & 128) == 0) {
            this.youtubeId = null;
        } else {
            this.youtubeId = youtubeId;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopicNewsDto)) {
            return false;
        }
        TopicNewsDto rhs = (TopicNewsDto) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!StringUtils.areEqual(id, rhs.id)) {
            return false;
        }
        if (!StringUtils.areEqual(articleId, rhs.articleId)) {
            return false;
        }
        if (!StringUtils.areEqual(title, rhs.title)) {
            return false;
        }
        if (!StringUtils.areEqual(featuredImageUrl, rhs.featuredImageUrl)) {
            return false;
        }
        if (!StringUtils.areEqual(articleUrl, rhs.articleUrl)) {
            return false;
        }
        if (!StringUtils.areEqual(categoryName, rhs.categoryName)) {
            return false;
        }
        if (!StringUtils.areEqual(firstParagraph, rhs.firstParagraph)) {
            return false;
        }
        return StringUtils.areEqual(youtubeId, rhs.youtubeId);
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0, and the running total is multiplied by 31 before the next
        // field is added, with int arithmetic wrapping on overflow. For example, if only youtubeId
        // is set the hash equals youtubeId.hashCode(), and if only id is set it is id.hashCode()
        // times 31 to the seventh power, wrapped to int.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (articleId == null ? 0 : articleId.hashCode())) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (featuredImageUrl == null ? 0 : featuredImageUrl.hashCode())) * 31;
        result = (result + (articleUrl == null ? 0 : articleUrl.hashCode())) * 31;
        result = (result + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        result = (result + (firstParagraph == null ? 0 : firstParagraph.hashCode())) * 31;
        return result + (youtubeId == null ? 0 : youtubeId.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every field, with absent ones shown as null.
        return "TopicNewsDto(id=" + id + ", articleId=" + articleId + ", title=" + title + ", featuredImageUrl=" + featuredImageUrl + ", articleUrl=" + articleUrl + ", categoryName=" + categoryName + ", firstParagraph=" + firstParagraph + ", youtubeId=" + youtubeId + ")";
    }
}
