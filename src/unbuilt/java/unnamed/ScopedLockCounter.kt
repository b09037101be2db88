/*
 * Pairs a mutex with an atomic counter held in counter.b. Blocks run either after waiting for the
 * lock or after a single non-waiting attempt, and each path releases a lock it took in a finally
 * block.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

public class ScopedLockCounter(s: String) : g14{
    val mutex = pf5()
    val counter = jpa(6.toByte())
    val context : ha7

    init {
        context = ha7(mw7(null))
    }

    /**
     * Reads the count without changing it; counter.b must hold an AtomicInteger.
     */
    public override suspend fun a(): Int {
        return (counter.b as AtomicInteger).get()
    }

    // Passes whether the lock could be taken without waiting; unlocks only when it was taken.
    public override suspend fun <T> b(block: suspend (Boolean) -> T): T {
        val locked : Boolean= mutex.f()
        try{return block.invoke(locked)}
        finally{
            if(locked){
                mutex.h(null)
            }
        }
    }

    public override suspend fun c(): Int {
        return (counter.b as AtomicInteger).incrementAndGet()
    }

    /**
     * Suspends in c() until the lock is held, and releases it even when the block throws.
     */
    public override suspend fun <T> d(block: suspend () -> T): T {
        val lock = mutex
        lock.c()
        try{return block.invoke()}
        finally {
            lock.h(null)
        }
    }


    public override fun e(): my2 {
        return context
    }
}
