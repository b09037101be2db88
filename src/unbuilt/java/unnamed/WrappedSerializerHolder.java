/*
 * Supplies the shared WrappedDtoSerializer instance rather than creating a new one.
 */
package unnamed;

public final class WrappedSerializerHolder {
    public final KSerializer serializer() {
        return WrappedDtoSerializer.INSTANCE;
    }
}
