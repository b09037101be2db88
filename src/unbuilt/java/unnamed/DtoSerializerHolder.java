/*
 * Supplies the shared DtoSerializer instance rather than creating a new one.
 */
package unnamed;

public final class DtoSerializerHolder {
    public final KSerializer serializer() {
        return DtoSerializer.INSTANCE;
    }
}
