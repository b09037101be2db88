package unnamed

/**
 * Hands the receiver to owner.e and returns once that call returns.
 */
internal suspend fun ei6.suspendDelegateLambda(owner: gz0) {
    owner.e(this)
}
