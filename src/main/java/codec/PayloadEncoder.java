package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a payload for the member API: the UTF-8 bytes of the text in Base64, on one line (the plain transport
 * encoding helper.TokenEncoder uses too). The server reads the payload back by decoding the Base64 as UTF-8.
 */
public class PayloadEncoder {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
