/*
 * Wraps a single UnaryFunction transform and holds two statics built once at class load: a
 * ConfigSerializer made with tag 26 and a "DefaultRequest" key whose descriptor pairs the class
 * reference with a reflected type.
 */
package unnamed;

public final class RequestDefaults {
    public final UnaryFunction transform;

    public RequestDefaults(UnaryFunction transform) {
        this.transform = transform;
    }

    public static final ConfigSerializer serializer =
            new ConfigSerializer((byte) 26);

    public static final DefaultRequestKey defaultRequestKey;

    static {
        ClassReference classRef = ReflectionHelper.toClassRef(RequestDefaults.class);
        TypeReference reflectedType = null;
        // If reflecting the type throws, the descriptor gets a null type instead of failing class
        // initialization.
        try {
            reflectedType = ReflectionHelper.reflectType(RequestDefaults.class);
        } catch (Throwable ignored) {
        }

        KeyDescriptor descriptor = new KeyDescriptor(classRef, false, reflectedType);
        defaultRequestKey = new DefaultRequestKey("DefaultRequest", descriptor);
    }
}
