/*
 * Wraps another Wrappable and keeps it in a final delegate field.
 */
package unnamed;

public final class ForwardingWrapper extends Wrappable {
   public final Wrappable delegate;

   public ForwardingWrapper(Wrappable delegate) {
      this.delegate = delegate;
   }
}
