/*
 * Connects to the address through the engine's source, wraps the socket timeout in a timeout
 * config, and returns the source's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class SocketConnectAction(
    private val engine: SocketEngine,
    private val address: SocketAddress,
    private val socketTimeout: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        engine.source.executeLimited(address, TimeoutConfig(socketTimeout))
}
