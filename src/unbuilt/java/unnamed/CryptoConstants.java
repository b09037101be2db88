package unnamed;

public abstract class CryptoConstants {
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
								aesGcmKeyTemplate = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 12));
								aesCtrHmacKeyTemplate = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 23));
								aesSivKeyTemplate = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 24));
								hmacKeyTemplate = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 25));
								xChaChaKeyTemplate = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 26));
								aes128GcmTemplate = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 13));
								aes256GcmTemplate = (KeyTemplate) Checks.exceptionIsBug(new RegistryFactory((byte) 14));
								Ed25519PrivateKeyManager firstManager = (Ed25519PrivateKeyManager) Checks.exceptionIsBug(new RegistryFactory((byte) 15));
								Ed25519PrivateKeyManager secondManager = (Ed25519PrivateKeyManager) Checks.exceptionIsBug(new RegistryFactory((byte) 16));
								aeadPrimitiveRegistry = (PrimitiveRegistry) Checks.exceptionIsBug(new RegistryFactory((byte) 17));
								macPrimitiveRegistry = (PrimitiveRegistry) Checks.exceptionIsBug(new RegistryFactory((byte) 18));
								signaturePrimitiveRegistry = (PrimitiveRegistry) Checks.exceptionIsBug(new RegistryFactory((byte) 19));
								aeadKeyFactory = (KeyFactoryType) Checks.exceptionIsBug(new RegistryFactory((byte) 20));
								macKeyFactory = (KeyFactoryType) Checks.exceptionIsBug(new RegistryFactory((byte) 21));
								KeyRegistration registration = (KeyRegistration) Checks.exceptionIsBug(new RegistryFactory((byte) 22));
				}
}
