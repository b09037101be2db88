/*
 * Creates static entries for Ed25519 signing keys. Manager entries pair a key or format class with
 * a ByteKeyFactory, and template entries pair a parsed Tink type URL with one. It also fixes a map
 * from each of the four OutputPrefixType values to its PrefixTypeConstants counterpart. All of it
 * is built once, when the class initializes.
 */
package unnamed;

public abstract class Ed25519Templates {
				public static final PrivateKeyManagerEntry ed25519PrivateKeyManager;

				public static final PrivateKeyTemplateEntry ed25519PrivateKeyTemplate;

				public static final KeyManagerEntry ed25519PublicKeyManager;

				public static final KeyTemplateEntry ed25519PublicKeyTemplate;

				public static final KeyManagerEntry ed25519PrivateKeyFormat;

				public static final KeyTemplateEntry ed25519PublicKeyFormat;

				public static final OutputPrefixTypeMap outputPrefixTypes;

				static {
								// Both type URLs are parsed once here and shared by the entries
								// below.
								TypeUrl privateKeyTypeUrl = TypeUrls.parse("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
								TypeUrl publicKeyTypeUrl = TypeUrls.parse("type.googleapis.com/google.crypto.tink.Ed25519PublicKey");
								ed25519PrivateKeyManager = new PrivateKeyManagerEntry(Ed25519PrivateKeyManager.class, new ByteKeyFactory((byte) 1));
								ed25519PrivateKeyTemplate = new PrivateKeyTemplateEntry(privateKeyTypeUrl, new ByteKeyFactory((byte) 2));
								ed25519PublicKeyManager = new KeyManagerEntry(Ed25519PublicKeyManager.class, new ByteKeyFactory((byte) 3));
								ed25519PublicKeyTemplate = new KeyTemplateEntry(publicKeyTypeUrl, new ByteKeyFactory((byte) 4));
								ed25519PrivateKeyFormat = new KeyManagerEntry(Ed25519KeyFormat.class, new ByteKeyFactory((byte) 5));
								ed25519PublicKeyFormat = new KeyTemplateEntry(privateKeyTypeUrl, new ByteKeyFactory((byte) 6));
								// The builder collects the four prefix mappings, and build()
								// yields the map kept in outputPrefixTypes.
								OutputPrefixTypeMapBuilder builder = OutputPrefixTypeMap.builder();
								builder.put(OutputPrefixType.RAW, PrefixTypeConstants.RAW);
								builder.put(OutputPrefixType.TINK, PrefixTypeConstants.TINK);
								builder.put(OutputPrefixType.CRUNCHY, PrefixTypeConstants.CRUNCHY);
								builder.put(OutputPrefixType.LEGACY, PrefixTypeConstants.LEGACY);
								outputPrefixTypes = builder.build();
				}
}
