/*
 * Supplies the single shared HolderTypeSerializer instance as this type's serializer.
 */
package unnamed;

public final class SerializerHolder {
    public final ValueSerializer serializer() {
        return HolderTypeSerializer.INSTANCE;
    }
}
