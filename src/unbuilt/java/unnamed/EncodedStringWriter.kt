/*
 * Writes the held string to PreferenceKeys.encodedValue via the given editor.
 */
package unnamed

internal class EncodedStringWriter(private val encoded: String) {
    suspend fun write(writer: PreferenceEditor) {
        writer.set(PreferenceKeys.encodedValue, this.encoded)
    }
}
