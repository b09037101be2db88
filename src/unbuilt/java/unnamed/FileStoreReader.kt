/*
 * Deserializes the store's file. After a FileNotFoundException it retries once if the file exists,
 * and otherwise returns the serializer's default value.
 */
package unnamed

import java.io.FileInputStream
import java.io.FileNotFoundException

suspend fun FileStore.readFileStore(): Any? {
    return try {
        FileInputStream(file).use { inputStream ->
            serializer.readFrom(inputStream)
        }
    } catch (ex:FileNotFoundException) {
        // Retry only if the file exists; otherwise fall back to the default value
        if(file.exists()) {
            try {
                FileInputStream(file).use { inputStream ->
                    serializer.readFrom(inputStream)
                }
            } catch (ex2:Exception) {
                // A second FileNotFoundException is rethrown wrapped with the parent directory,
                // and any other exception propagates unchanged.
                throw if(ex2 is FileNotFoundException) fileNotFoundWithParent(file.parent, ex2) else ex2
            }
        } else {
            serializer.defaultValue
        }
    }
}
