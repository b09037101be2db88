/*
 * Builds one shared nja with rka.STRING in both type slots and empty text.
 */
package unnamed;

public abstract class EmptyStringDefaults {
    public static final nja EMPTY_STRING_VALUE;

    static {
        rka stringType = rka.STRING;
        EMPTY_STRING_VALUE = new nja(stringType, stringType, "");
    }
}
