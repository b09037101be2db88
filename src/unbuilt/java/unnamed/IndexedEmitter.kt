package unnamed

class IndexedEmitter(
    val sink: bz0,
    val index: Int
) : oy2 {
    public override suspend fun emit(value: Any?) {
        // Each value is paired with this emitter's index before reaching the sink.
        val indexed = ow3(
            index,
            value
        )
        this.sink.b(indexed)
        rx7.m()
    }
}
