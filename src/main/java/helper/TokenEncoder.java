package helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a token for the CRM: the UTF-8 bytes of the token in Base64, on one line.
 */
public class TokenEncoder {
    public static String encode(String token) {
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
