/*
 * Increments the counter through the native bridge of the owner's store and returns the new value.
 */
package unnamed

class CounterIncrementer(private val owner: CounterViewModel) {
    suspend operator fun invoke(): Int {
        val nativeStore = owner.counterStore.value as NativeCounterStore
        return nativeStore.bridge.nativeIncrementAndGetCounterValue(nativeStore.handle)
    }
}
