package unnamed

internal suspend fun qn1.mutexWithLockLambda(mutex: nf5, block: suspend (qn1) -> Any?) {
    // The lock is taken before try, so finally only releases a held lock.
    mutex.c()
    try {
        kr1.p { mutexBlockLambda(block) }
    } finally {
        mutex.h(null)
    }
}
