package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a payload for the member API, and the CRM token: the UTF-8 bytes of the
 * text in Base64, on one line. The server reads the payload back by decoding the Base64 as UTF-8.
 */
public class PayloadEncoder {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
