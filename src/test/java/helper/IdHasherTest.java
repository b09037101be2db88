/*
 * Checks that hash returns the lowercase hexadecimal SHA-256 digest of the input "abc".
 */
package helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdHasherTest {

    @Test
    public void hashIsLowercaseHexSha256() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", IdHasher.INSTANCE.hash("abc"));
    }
}
