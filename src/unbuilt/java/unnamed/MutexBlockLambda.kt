package unnamed

internal suspend fun qn1.mutexBlockLambda(block: suspend (qn1) -> Any?) {
    // The receiver is passed as the block's argument; its result is discarded.
    block(this)
}
