package unnamed

class CounterIncrementer(private val owner: CounterViewModel) {
    suspend operator fun invoke(): Int {
        // Throws ClassCastException when the store is not a NativeCounterStore.
        val store = owner.counterStore.value; val nativeStore = (store as NativeCounterStore); return nativeStore.bridge.nativeIncrementAndGetCounterValue(nativeStore.handle)
    }
}
