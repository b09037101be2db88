/*
 * Holds one article as an immutable record of identifiers, text, timestamps, classification, media
 * references and several grouped collections, all set once through the constructor. equals,
 * hashCode and toString walk the fields in the same constructor order. equals and hashCode agree:
 * any two articles that compare equal also hash the same. Instances can therefore serve as map
 * keys or set members, and they can be compared after being rebuilt from the same data.
 */
package unnamed;

/**
 * Every field takes part in equals, hashCode and toString, so adding or removing a field means
 * updating all three alongside the constructor.
 */
public final class Article {
    /**
     * May be null, because the constructor does not check it; hashCode counts a null here as 0 and
     * toString prints "null".
     */
    public final vr2 featuredImage;
    public final n75 metadata;
    public final po2 faq;
    /**
     * The class holds both articleId and id as separate ints, and equals requires both to match.
     */
    public final int articleId;
    public final av3 citations;
    public final av3 hashtags;
    public final av3 breadcrumbs;
    public final av3 warnings;
    public final av3 creditsByRole;
    public final av3 dissemination;
    public final int id;
    public final long updatedAt;
    /**
     * The constructor does not null-check shortTitle; equals and toString accept a null value
     * through e34.s and StringBuilder.append.
     */
    public final String shortTitle;
    public final vx0 category;
    public final vx0 subcategory;
    public final long publishedAt;
    public final String featuredYoutubeId;
    public final String title;
    public final String content;
    public final boolean explicit;



    /**
     * The parameters follow a different order from the field declarations. Callers must pass
     * values by this signature, and equals, hashCode and toString all use this order rather than
     * the field order.
     */
    public Article(int id, int articleId, String title, String shortTitle, String content, long publishedAt, long updatedAt, av3 breadcrumbs, vx0 category, vx0 subcategory, av3 creditsByRole, boolean explicit, vr2 featuredImage, String featuredYoutubeId, n75 metadata, po2 faq, av3 citations, av3 hashtags, av3 warnings, av3 dissemination) {
        // Only these eight reference arguments are null-checked here; a null among them fails at
        // construction.
        title.getClass();
        content.getClass();
        breadcrumbs.getClass();
        creditsByRole.getClass();
        citations.getClass();
        hashtags.getClass();
        warnings.getClass();
        dissemination.getClass();
        this.id = id;
        this.articleId = articleId;
        this.title = title;
        this.shortTitle = shortTitle;
        this.content = content;
        this.publishedAt = publishedAt;
        this.updatedAt = updatedAt;
        this.breadcrumbs = breadcrumbs;
        this.category = category;
        this.subcategory = subcategory;
        this.creditsByRole = creditsByRole;
        this.explicit = explicit;
        this.featuredImage = featuredImage;
        this.featuredYoutubeId = featuredYoutubeId;
        this.metadata = metadata;
        this.faq = faq;
        this.citations = citations;
        this.hashtags = hashtags;
        this.warnings = warnings;
        this.dissemination = dissemination;
    }

    @Override
    public final boolean equals(Object obj) {
        // A same-instance check returns true at once, before any fields are compared.
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null. Because Article is final, no subclass can make
        // equality asymmetric.
        if (!(obj instanceof Article)) {
            return false;
        }
        Article article = (Article) obj;
        // The int and long fields are compared before the strings and collections, so a differing
        // id or timestamp short-circuits the costlier checks.
        return this.id == article.id && this.articleId == article.articleId && e34.s(this.title, article.title) && e34.s(this.shortTitle, article.shortTitle) && e34.s(this.content, article.content) && this.publishedAt == article.publishedAt && this.updatedAt == article.updatedAt && e34.s(this.breadcrumbs, article.breadcrumbs) && e34.s(this.category, article.category) && e34.s(this.subcategory, article.subcategory) && e34.s(this.creditsByRole, article.creditsByRole) && this.explicit == article.explicit && e34.s(this.featuredImage, article.featuredImage) && e34.s(this.featuredYoutubeId, article.featuredYoutubeId) && e34.s(this.metadata, article.metadata) && e34.s(this.faq, article.faq) && e34.s(this.citations, article.citations) && e34.s(this.hashtags, article.hashtags) && e34.s(this.warnings, article.warnings) && e34.s(this.dissemination, article.dissemination);
    }

    @Override
    public final int hashCode() {
        // Fields are combined with a multiplier of 31 in constructor order. category, subcategory,
        // featuredImage, featuredYoutubeId, metadata and faq each contribute 0 when null.
        int idHash = Integer.hashCode(this.id) * 31;
        // articleId and idHash go to the innermost call, and each outer call adds the next field
        // with 31, from title through updatedAt.
        int scalarHash = dl4.c(dl4.c(av9.c(av9.c(av9.c(rca.a(this.articleId, idHash, 31), 31, this.title), 31, this.shortTitle), 31, this.content), 31, this.publishedAt), 31, this.updatedAt);
        // breadcrumbs needs no null guard because the constructor already rejects a null value,
        // and the same holds for creditsByRole, citations, hashtags, warnings and dissemination.
        int breadcrumbsHash = (this.breadcrumbs.hashCode() + scalarHash) * 31;
        vx0 category = this.category;
        int categoryHash = (breadcrumbsHash + (category == null ? 0 : category.hashCode())) * 31;
        vx0 subcategory = this.subcategory;
        // subcategory is folded first, then creditsByRole is added, and dl4.d appends explicit
        // with 31 after that.
        int explicitHash = dl4.d((this.creditsByRole.hashCode() + ((categoryHash + (subcategory == null ? 0 : subcategory.hashCode())) * 31)) * 31, 31, this.explicit);
        vr2 featuredImage = this.featuredImage;
        int imageHash = (explicitHash + (featuredImage == null ? 0 : featuredImage.hashCode())) * 31;
        String youtubeId = this.featuredYoutubeId;
        int youtubeHash = (imageHash + (youtubeId == null ? 0 : youtubeId.hashCode())) * 31;
        n75 metadata = this.metadata;
        int metadataHash = (youtubeHash + (metadata == null ? 0 : metadata.hashCode())) * 31;
        po2 faq = this.faq;
        // dissemination is added last without a further multiply, which closes the chain.
        return this.dissemination.hashCode() + ((this.warnings.hashCode() + ((this.hashtags.hashCode() + ((this.citations.hashCode() + ((metadataHash + (faq != null ? faq.hashCode() : 0)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The locals copy each field once, so the builder calls below read plain values in
        // constructor order.
        int id = this.id;
        int articleId = this.articleId;
        String title = this.title;
        String shortTitle = this.shortTitle;
        String content = this.content;
        long publishedAt = this.publishedAt;
        long updatedAt = this.updatedAt;
        av3 breadcrumbs = this.breadcrumbs;
        vx0 category = this.category;
        vx0 subcategory = this.subcategory;
        av3 creditsByRole = this.creditsByRole;
        boolean explicit = this.explicit;
        vr2 featuredImage = this.featuredImage;
        String featuredYoutubeId = this.featuredYoutubeId;
        n75 metadata = this.metadata;
        po2 faq = this.faq;
        av3 citations = this.citations;
        av3 hashtags = this.hashtags;
        av3 warnings = this.warnings;
        av3 dissemination = this.dissemination;
        // The output lists the fields in constructor order, for example Article(id=1, articleId=2,
        // title=...), and prints content in full.
        StringBuilder builder = av9.v(id, "Article(id=", ", articleId=", articleId, ", title=");
        av9.D(builder, title, ", shortTitle=", shortTitle, ", content=");
        // Content is appended in full, so the resulting string grows with the article body.
        builder.append(content);
        builder.append(", publishedAt=");
        builder.append(publishedAt);
        builder.append(", updatedAt=");
        builder.append(updatedAt);
        builder.append(", breadcrumbs=");
        builder.append(breadcrumbs);
        builder.append(", category=");
        // StringBuilder.append writes a null reference as "null", so a missing category or
        // subcategory still produces valid output.
        builder.append(category);
        builder.append(", subcategory=");
        builder.append(subcategory);
        builder.append(", creditsByRole=");
        builder.append(creditsByRole);
        builder.append(", explicit=");
        builder.append(explicit);
        builder.append(", featuredImage=");
        builder.append(featuredImage);
        builder.append(", featuredYoutubeId=");
        builder.append(featuredYoutubeId);
        builder.append(", metadata=");
        builder.append(metadata);
        builder.append(", faq=");
        builder.append(faq);
        builder.append(", citations=");
        builder.append(citations);
        builder.append(", hashtags=");
        builder.append(hashtags);
        builder.append(", warnings=");
        builder.append(warnings);
        builder.append(", dissemination=");
        builder.append(dissemination);
        // The closing parenthesis matches the "Article(" prefix, so any new field must be appended
        // before this line.
        builder.append(")");
        return builder.toString();
    }
}
