/*
 * A generated lite message with a nested message field and a presence bit field. Its shared
 * default instance is built and registered with LiteMessage in the static initializer, before any
 * dynamicMethod call can return it.
 */
package unnamed;

public final class SettingsProto extends LiteMessage {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0_;
    private NestedMessage proto_;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        LiteMessage.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    // Dispatches the generated-message operations by their method index.
    @Override
    public final Object dynamicMethod(int i) {
        // After subtracting one: 0 returns the byte 1, 2 returns the message info, 3 a fresh
        // message, 4 a builder over the default instance, and 5 the default instance itself. For
        // example, argument 6 becomes 5 and returns DEFAULT_INSTANCE.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new SettingsProto();
                }
                if (i2 == 4) {
                    return new LiteMessageBuilder(DEFAULT_INSTANCE);
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
