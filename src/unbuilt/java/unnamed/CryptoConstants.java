/*
 * Builds a fixed set of key templates, primitive registries and key factories once, in a static
 * initializer. Each value comes from a RegistryFactory that differs only in its byte argument, is
 * passed through Checks.exceptionIsBug, and is cast to the field's type. Because this runs during
 * class initialization, any exception or failed cast raises ExceptionInInitializerError on first
 * use of the class, and later uses fail with NoClassDefFoundError.
 */
package unnamed;

public abstract class CryptoConstants {
				/**
				 * Templates are shared static instances, so every caller sees the same object.
				 */
				public static final KeyTemplate aesGcmKeyTemplate;

				public static final KeyTemplate aesCtrHmacKeyTemplate;

				public static final KeyTemplate aesSivKeyTemplate;

				public static final KeyTemplate hmacKeyTemplate;

				public static final KeyTemplate xChaChaKeyTemplate;

				public static final KeyTemplate aes128GcmTemplate;

				public static final KeyTemplate aes256GcmTemplate;

				public static final PrimitiveRegistry aeadPrimitiveRegistry;

				public static final PrimitiveRegistry macPrimitiveRegistry;

				public static final PrimitiveRegistry signaturePrimitiveRegistry;

				public static final KeyFactoryType aeadKeyFactory;

				public static final KeyFactoryType macKeyFactory;

				static {
								// Assignments run in order, so the template fields are set before
								// the registries and factories. A failure partway leaves the whole
								// class unusable rather than partly filled.
								KeyTemplate aesGcm = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 12));
								aesGcmKeyTemplate = aesGcm;
								KeyTemplate aesCtrHmac = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 23));
								aesCtrHmacKeyTemplate = aesCtrHmac;
								KeyTemplate aesSiv = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 24));
								aesSivKeyTemplate = aesSiv;
								KeyTemplate hmac = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 25));
								hmacKeyTemplate = hmac;
								KeyTemplate xChaCha = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 26));
								xChaChaKeyTemplate = xChaCha;
								KeyTemplate aes128Gcm = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 13));
								aes128GcmTemplate = aes128Gcm;
								KeyTemplate aes256Gcm = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 14));
								aes256GcmTemplate = aes256Gcm;
								Ed25519PrivateKeyManager firstManager = (Ed25519PrivateKeyManager) Checks.exceptionIsBug(new RegistryFactory((byte) 15));
								Ed25519PrivateKeyManager secondManager = (Ed25519PrivateKeyManager) Checks.exceptionIsBug(new RegistryFactory((byte) 16));
								PrimitiveRegistry aeadRegistry = (PrimitiveRegistry) Checks.exceptionIsBug(new RegistryFactory((byte) 17));
								aeadPrimitiveRegistry = aeadRegistry;
								PrimitiveRegistry macRegistry = (PrimitiveRegistry) Checks.exceptionIsBug(new RegistryFactory((byte) 18));
								macPrimitiveRegistry = macRegistry;
								PrimitiveRegistry signatureRegistry = (PrimitiveRegistry) Checks.exceptionIsBug(new RegistryFactory((byte) 19));
								signaturePrimitiveRegistry = signatureRegistry;
								// The AEAD and MAC key factories are built only after all three
								// registries exist.
								KeyFactoryType aeadFactory = (KeyFactoryType) Checks.exceptionIsBug(new RegistryFactory((byte) 20));
								aeadKeyFactory = aeadFactory;
								KeyFactoryType macFactory = (KeyFactoryType) Checks.exceptionIsBug(new RegistryFactory((byte) 21));
								macKeyFactory = macFactory;
								KeyRegistration registration = (KeyRegistration) Checks.exceptionIsBug(new RegistryFactory((byte) 22));
				}
}
