/*
 * Feed handler named featured-links that loads through the repository's api with the request
 * alone, ignoring the id, type and cursor arguments. It takes the links list from
 * FeaturedLinksData, maps each FeaturedLinkItem to a FeaturedLinkResult of id, title and url, and
 * gives no cache key.
 */
package unnamed;

import java.util.List;

public final class FeaturedLinksHandler extends BaseFeedHandler {
   public final LinkDataSource repository;

   public FeaturedLinksHandler(LinkDataSource repository) {
      super("featured-links", new PagingOptions(), null);
      this.repository = repository;
   }

   @Override
   public Object loadLinks(String id, String type, String cursor, FeedLoader.Request request) {
      return this.repository.api.load(request);
   }

   @Override
   public List getLinks(Object data) {
      return ((FeaturedLinksData)data).links;
   }

   @Override
   public String getCacheKey(Object data) {
      return null;
   }

   @Override
   public Object toItem(Object data) {
      FeaturedLinkItem item = (FeaturedLinkItem)data;
      return new FeaturedLinkResult(item.id, item.title, item.url);
   }
}
