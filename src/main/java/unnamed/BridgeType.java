/*
 * Three bridge kinds whose toString gives the lowercase label passed to each constant, not its
 * enum name.
 */
package unnamed;

public enum BridgeType {

    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    private final String owner;
    private BridgeType(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return this.owner;
    }
}
