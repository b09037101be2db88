/*
 * Test that decides whether a FilterableContent item passes the filter.
 */
package unnamed;

public interface ItemFilter {
     boolean matches(final FilterableContent content);
}
