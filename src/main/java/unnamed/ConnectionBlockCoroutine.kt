/*
 * Runs the stored suspend block, passing it the reference's current element.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ConnectionBlockCoroutine(
    private val block: suspend (Any?) -> Any?,
    private val connection: Ref.ObjectRef<out Any?>
) {
    suspend fun run(): Any? {
        return block(connection.element)
    }
}
