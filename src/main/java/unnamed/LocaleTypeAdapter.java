/*
 * Converts Locale values to and from JSON strings for Gson. read splits the string on underscores
 * into up to three tokens (language, country, variant) and picks the Locale constructor by how
 * many were present. write emits Locale.toString(), or JSON null for a null locale, so "en_US"
 * round-trips.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String locale = in.nextString();
            // StringTokenizer skips empty tokens, so "en__X" yields language "en" and country "X",
            // with no variant.
            StringTokenizer tokenizer = new StringTokenizer(locale, "_");
            String language = null;
            String country = null;
            String variant = null;
            if (tokenizer.hasMoreElements()) {
                language = tokenizer.nextToken();
            }

            if (tokenizer.hasMoreElements()) {
                country = tokenizer.nextToken();
            }

            if (tokenizer.hasMoreElements()) {
                variant = tokenizer.nextToken();
            }

            // A single token gives a language-only Locale; for example "fr" becomes new
            // Locale("fr").
            if (country == null && variant == null) {
                return new Locale(language);
            } else {
                return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Locale locale = (Locale) value;
        out.value(locale == null ? null : locale.toString());
    }

}
