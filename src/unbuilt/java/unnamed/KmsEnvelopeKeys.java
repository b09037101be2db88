/*
 * Declares the KMS envelope AEAD key type as symmetric and sets up its key-format factory and
 * manager registration when the class initializes.
 */
package unnamed;

public abstract class KmsEnvelopeKeys {
				public static final KeyTypeInfo kmsEnvelopeAeadKeyType;

				public static final KmsEnvelopeKeyFormatFactory kmsEnvelopeKeyFormat;

				public static final KeyManagerRegistration kmsEnvelopeAeadKeyManager;

				static {
								KeyType keyType = KeyType.SYMMETRIC;
								// Runs before any entry below is built, so the shared
								// registrations exist first.
								CryptoRegistrations.ensureRegistered();
								kmsEnvelopeAeadKeyType = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", KmsEnvelopeAeadKey.class, keyType);
								kmsEnvelopeKeyFormat = new KmsEnvelopeKeyFormatFactory((byte) 10);
								kmsEnvelopeAeadKeyManager = new KeyManagerRegistration(KmsEnvelopeAeadKeyManager.class, KmsEnvelopeAeadKey.class, new KmsEnvelopeKeyFactory((byte) 21));
				}
}
