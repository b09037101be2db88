/*
 * Exposes the delegate held by DelegatingBase, and clone returns the result of copy().
 */
package unnamed;

public final class DelegatingHolder extends DelegatingBase implements DelegateSource {
   public DelegatingHolder(DelegateTarget delegate) {
      super(delegate);
   }

   @Override
   public final DelegateTarget getDelegate() {
      return this.delegate;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }
}
