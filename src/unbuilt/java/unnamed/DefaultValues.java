/*
 * Shared default keys for count 4, default alignment, enabled true and scale 1.0.
 */
package unnamed;

public abstract class DefaultValues {
   public static final Key defaultCount = new Key(4);
   public static final Key defaultAlignment = new Key(Alignments.DEFAULT);
   public static final Key defaultEnabled = new Key(Boolean.TRUE);
   public static final Key defaultScale = new Key(1.0);
}
