/*
 * Immutable color value holding one packed ARGB int: BLACK is 0xFF000000, fully opaque with zero
 * RGB, and TRANSPARENT is all zero.
 */
package unnamed;

public final class ArgbColor extends ColorValue {
   public static final ArgbColor BLACK = new ArgbColor(-16777216);
   public static final ArgbColor TRANSPARENT = new ArgbColor(0);
   public final int argb;

   public ArgbColor(int argb) {
      this.argb = argb;
   }

   @Override
   public final String toString() {
      return String.format("", Integer.valueOf(this.argb));
   }
}
