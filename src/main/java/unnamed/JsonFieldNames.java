/*
 * Shared JsonReader options table of four field names for matching keys.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class JsonFieldNames {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
