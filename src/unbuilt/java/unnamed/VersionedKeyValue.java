/*
 * Protocol-buffer lite message with an int version (field 1) and a ByteString key value (field 3).
 * The runtime drives it through dynamicMethod, which hands out the parser, new and default
 * instances, builders and the field layout. The static default instance is registered with
 * GeneratedMessage so that parsing and builders can find it.
 */
package unnamed;

public final class VersionedKeyValue extends GeneratedMessage implements KeyValueOrBuilder {
				public static final int KEY_VALUE_FIELD_NUMBER = 3;

				private static volatile Parser PARSER;

				public static final int VERSION_FIELD_NUMBER = 1;

				private static final VersionedKeyValue DEFAULT_INSTANCE;

				private int version_;

				private ByteString keyValue_;

				@Override
				public final Object dynamicMethod(MethodToInvoke method) {
								switch (method) {
												case GET_PARSER:
																Parser parser = PARSER;
																// Double-checked creation builds the volatile PARSER
																// only once, even if several threads ask at the same
																// time.
																if (parser == null) {
																				synchronized (VersionedKeyValue.class) {
																								parser = PARSER;
																								if (parser == null) {
																												parser = new ProtoParser();
																												PARSER = parser;
																								}
																				}
																}
																return parser;
												case NEW_MUTABLE_INSTANCE:
																return new VersionedKeyValue();
												case GET_DEFAULT_INSTANCE:
																return DEFAULT_INSTANCE;
												case GET_MEMOIZED_IS_INITIALIZED:
																// There are no required fields, so the message
																// always reports itself initialized.
																return (byte) 1;
												case BUILD_MESSAGE_INFO:
																// Field names in declaration order, matching the
																// message's backing fields.
																Object[] objArr = {"version_", "keyValue_"};
																VersionedKeyValue defaultInstance = DEFAULT_INSTANCE;
																return new RawMessageInfo(defaultInstance, "", objArr);
												case NEW_BUILDER:
																return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
												default:
																throw null;
								}
				}

				public final ByteString getKeyValue() {
								return this.keyValue_;
				}

				public final int getVersion() {
								return this.version_;
				}

				public final void setKeyValue(ByteString value) {
								// Forces a NullPointerException on null, so setKeyValue never
								// stores null.
								value.getClass();
								this.keyValue_ = value;
				}

				static {
								VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
								DEFAULT_INSTANCE = versionedKeyValue;
								GeneratedMessage.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
				}

				public VersionedKeyValue() {
								// Defaults are empty bytes and version 0.
								ByteString empty = ByteString.EMPTY;
								this.keyValue_ = empty;
				}

				public static Parser parser() {
								return DEFAULT_INSTANCE.getParserForType();
				}

				public static VersionedKeyValueBuilder newBuilder() {
								return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.newBuilderForType();
				}

				/**
				 * Throws InvalidProtocolBufferException when data is not a valid encoding of this
				 * message.
				 */
				public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
								return (VersionedKeyValue) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
				}
}
