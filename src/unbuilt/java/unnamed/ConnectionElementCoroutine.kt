/*
 * Stores whatever the owner acquires into the shared connection reference, replacing its element.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ConnectionElementCoroutine(
    private val connection: Ref.ObjectRef<Any?>,
    private val owner: ConnectionOwner
) {
    suspend fun run() {
        connection.element = owner.acquire()
    }
}
