/*
 * Holds its own copy of a byte array and gives it value semantics. equals and hashCode follow the
 * contents, copyBytes returns a fresh copy on each call, and toString prints lowercase hex. wrap
 * copies the whole input through the constructor.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableBytes {
  public final byte[] bytes;

  /**
   * Copies the first i bytes of bArr; an i above bArr.length makes System.arraycopy throw
   * IndexOutOfBoundsException, and a negative i throws NegativeArraySizeException.
   */
  public ImmutableBytes(byte[] bArr, int i) {
    byte[] bArr2 = new byte[i];
    this.bytes = bArr2;
    System.arraycopy(bArr, 0, bArr2, 0, i);
  }

  public static ImmutableBytes wrap(byte[] bArr) {
    if (bArr != null) {
      int length = bArr.length;
      // length starts equal to bArr.length, so the clamp never changes it and the whole array is
      // copied.
      return new ImmutableBytes(bArr, length > bArr.length ? bArr.length : length);
    }
    // A null input goes to Preconditions.fail; if that call returns, wrap yields null.
    Preconditions.fail("data must be non-null");
    return null;
  }

  public final byte[] copyBytes() {
    byte[] bArr = this.bytes;
    byte[] bArr2 = new byte[bArr.length];
    System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
    return bArr2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ImmutableBytes)) {
      return false;
    }
    return Arrays.equals(((ImmutableBytes) obj).bytes, this.bytes);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(this.bytes);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Bytes(");
    byte[] bArr = this.bytes;
    StringBuilder sb2 = new StringBuilder(bArr.length * 2);
    for (byte b : bArr) {
      // Masking maps a signed byte to 0..255: byte -1 becomes 255, giving digits 15 and 15, so the
      // output reads Bytes(ff).
      int i = b & 255;
      sb2.append("0123456789abcdef".charAt(i / 16));
      sb2.append("0123456789abcdef".charAt(i % 16));
    }
    sb.append(sb2.toString());
    sb.append(")");
    return sb.toString();
  }
}
