/*
 * Holds a single SerializedBytes reference, fixed when the holder is constructed.
 */
package unnamed;

public final class SerializedHolder {
				public final SerializedBytes serialized;

				public SerializedHolder(SerializedBytes serialized) {
								this.serialized = serialized;
				}
}
