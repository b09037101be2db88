/*
 * Reads a counter value through the native bridge, using the store's handle.
 */
package unnamed

internal class CounterValueCoroutine(private val owner: CounterOwner) {
    suspend fun run(): Int {
        val counter = owner.counterStore.value as NativeCounterStore
        return counter.nativeBridge.nativeGetCounterValue(counter.handle)
    }
}
