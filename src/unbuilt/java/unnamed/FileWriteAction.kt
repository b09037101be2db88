/*
 * Writes a value to the owner's file through its serializer, syncing to disk, and turns a
 * missing-file error into a missing-directory error.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

class FileWriteAction(private val owner: FileStore, private val value: Any?) {
    suspend fun run() {
        try {
            FileOutputStream(owner.file).use {
                owner.serializer.writeTo(value, NonClosingOutputStream(it))
                // Forces the written bytes to storage before use closes the stream.
                it.fd.sync()
            }
        } catch (e: Exception) {
            throw if (e is FileNotFoundException) {
                // Reports the parent directory path, not the file.
                missingDirectoryError(owner.file.parent, e)
            } else e
        }
    }
}
