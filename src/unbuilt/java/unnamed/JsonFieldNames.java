package unnamed;

public abstract class JsonFieldNames {
    /**
     * Their order in the list fixes each name's position.
     */
    public static final JsonNameList NAMES = JsonNameList.of("nm", "ind", "ks", "hd");
}
