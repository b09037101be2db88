/*
 * Immutable value record for one news item with two int ids and six strings. equals compares every
 * field, hashCode folds them together with multiplier 31, and toString lists them in declaration
 * order. A null youtubeId makes hashCode throw, and a null string on the receiver makes equals
 * throw.
 */
package unnamed;

public final class TopicNews {
  public final int id;
  public final int articleId;
  public final String title;
  public final String featuredImageUrl;
  public final String path;
  public final String categoryName;
  public final String firstParagraph;
  public final String youtubeId;

  public TopicNews(
      int id,
      int articleId,
      String title,
      String featuredImageUrl,
      String path,
      String categoryName,
      String firstParagraph,
      String youtubeId) {
    this.id = id;
    this.articleId = articleId;
    this.title = title;
    this.featuredImageUrl = featuredImageUrl;
    this.path = path;
    this.categoryName = categoryName;
    this.firstParagraph = firstParagraph;
    this.youtubeId = youtubeId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TopicNews)) {
      return false;
    }
    TopicNews topicNews = (TopicNews) obj;
    // The ints are compared first, so differing ids return false before any string is touched.
    return this.id == topicNews.id
        && this.articleId == topicNews.articleId
        && this.title.equals(topicNews.title)
        && this.featuredImageUrl.equals(topicNews.featuredImageUrl)
        && this.path.equals(topicNews.path)
        && this.categoryName.equals(topicNews.categoryName)
        && this.firstParagraph.equals(topicNews.firstParagraph)
        && this.youtubeId.equals(topicNews.youtubeId);
  }

  @Override
  public final int hashCode() {
    // Starts from id's hash times 31. Each nested combine call takes the running value, 31 and the
    // next field, working outward from articleId through title, featuredImageUrl, path and
    // categoryName to firstParagraph.
    int idHash = Integer.hashCode(this.id) * 31;
    int combined =
        StringJoiner.combine(
            StringJoiner.combine(
                StringJoiner.combine(
                    StringJoiner.combine(
                        StringJoiner.combine(HashMath.combine(this.articleId, idHash, 31), 31, this.title),
                        31,
                        this.featuredImageUrl),
                    31,
                    this.path),
                31,
                this.categoryName),
            31,
            this.firstParagraph);
    // youtubeId is added last without another multiply by 31.
    return this.youtubeId.hashCode() + combined;
  }

  @Override
  public final String toString() {
    // The label fragments, passed in field order, make the output read TopicNews(id=...,
    // articleId=..., title=..., featuredImageUrl=..., path=..., categoryName=...,
    // firstParagraph=..., youtubeId=...).
    StringBuilder sb =
        StringJoiner.startBuilder(this.id, "TopicNews(id=", ", articleId=", this.articleId, ", title=");
    StringJoiner.appendPair(sb, this.title, ", featuredImageUrl=", this.featuredImageUrl, ", path=");
    StringJoiner.appendPair(sb, this.path, ", categoryName=", this.categoryName, ", firstParagraph=");
    return Builders.finish(sb, this.firstParagraph, ", youtubeId=", this.youtubeId, ")");
  }
}
