/*
 * Immutable topic value: id, title, cover image, description, category id and name, and article
 * count. The constructor null-checks only the title. Equality compares all seven fields, the hash
 * folds them in a fixed order, and the string form lists each field.
 */
package unnamed;

public final class TopicDetail {
    public final int articlesCount;

    public final String categoryName;

    public final int categoryId;

    public final int id;

    public final String title;

    public final String coverImage;

    public final String description;

    public TopicDetail(int id, String title, String coverImage, String description, int categoryId, String categoryName, int articlesCount) {
        // getClass() throws NullPointerException for a null title before any field is set.
        title.getClass();
        this.id = id;
        this.title = title;
        this.coverImage = coverImage;
        this.description = description;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.articlesCount = articlesCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TopicDetail) {
                TopicDetail topicDetail = (TopicDetail) obj;
                // The id and title are compared first, then the cover image and description, then
                // the category fields and the count.
                if (this.id == topicDetail.id && ObjectChecks.areEqual(this.title, topicDetail.title)) {
                    if (this.coverImage.equals(topicDetail.coverImage)) {
                        if (this.description.equals(topicDetail.description)) {
                            if (this.categoryId == topicDetail.categoryId && this.categoryName.equals(topicDetail.categoryName) && this.articlesCount == topicDetail.articlesCount) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the id, title, cover image and description in that order, each step using 31.
        int textHash = StringHelper.addHash(StringHelper.addHash(StringHelper.addHash(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.coverImage), 31, this.description);

        // The category id and name are folded next. The article count's hash is added last,
        // without a multiplier.
        return Integer.hashCode(this.articlesCount) + StringHelper.addHash(HashHelper.addIntHash(this.categoryId, textHash, 31), 31, this.categoryName);
    }

    @Override
    public final String toString() {
        // Builds the text in three helper steps, finishing with the article count and a closing
        // parenthesis.
        StringBuilder builder = StringHelper.builderOf("TopicDetail(id=", this.id, ", title=", this.title, ", coverImage=");
        StringHelper.appendValues(builder, this.coverImage, ", description=", this.description, ", categoryId=");
        return StringHelper.appendAndFinish(builder.append(this.categoryId).append(", categoryName=").append(this.categoryName).append(", articlesCount="), this.articlesCount, ")");
    }
}
