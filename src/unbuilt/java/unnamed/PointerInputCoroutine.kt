/*
 * Runs the node's invoke with its pointerInputHandler as the receiver.
 */
package unnamed

class PointerInputCoroutine(private val node: PointerInputNode) {
    suspend fun run() {
        with(node.pointerInputHandler) { node.invoke() }
    }
}
