/*
 * Single-method contract that takes two ints and a byte array and returns a byte array.
 */
package unnamed;

public interface ByteSlicer {
  byte[] slice(int i, int i2, byte[] bArr);
}
