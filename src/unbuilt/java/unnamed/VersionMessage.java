/*
 * Protocol buffer message with one int field, version, at field number 1; its generic operations
 * run through dynamicMethod. A single default instance is registered at class load and serves
 * parsing, builders and message info. The parser is created lazily on first request.
 */
package unnamed;

public final class VersionMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final VersionMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        VersionMessage versionMessage = new VersionMessage();
        DEFAULT_INSTANCE = versionMessage;
        ProtoMessage.registerDefaultInstance(VersionMessage.class, versionMessage);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage parseFrom(ProtoInput input, ExtensionRegistry registry) throws ProtoParseException {
        return (VersionMessage) ProtoMessage.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionMessage();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE, (byte) 4);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"version_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile PARSER lets readers skip the lock once
                    // it is set. The second read inside the lock keeps two threads from each
                    // creating a parser.
                    synchronized (VersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 reports the message as initialized.
                return (byte) 1;
            default:
                // throw null raises a NullPointerException for any other method value.
                throw null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }
}
