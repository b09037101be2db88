/*
 * Builds one shared Codec at class initialization from a CodecSpec.
 */
package unnamed;

public abstract class CodecHolder {
   public static final Codec codec;

   static {
      CodecSpec spec = new CodecSpec((byte) 13);
      codec = new Codec(spec, (byte) 1);
   }
}
