/*
 * Runs each pending task in initializer.c against an ew1 built from the owner and shared mutex,
 * flag and data holders, then returns an nv1 built from the final data and the coordinator's
 * version.
 */
package unnamed

internal suspend fun MutexCollectLambda(owner: ex1, initializer: gw1): nv1 {
    val mutex: nf5 = pf5()
    val initializationComplete = ut6()
    val currentData = yt6<Any?>()
    val initialData = owner.h(true)
    currentData.element = (initialData as nv1).b
    val api = ew1(mutex, initializationComplete, currentData, owner)
    val tasks = initializer.c
    if (tasks != null) {
        for (task in tasks) {
            task(api)
        }
    }
    // Clearing c keeps a later call on the same initializer from running these tasks again.
    initializer.c = null
    mutex.c()
    try {
        // The flag is set only after every task has run, between mutex.c() and mutex.h(null).
        initializationComplete.element = true
    } finally {
        mutex.h(null)
    }
    val data = currentData.element
    // Null data hashes to 0, so null data with version 3 gives nv1(0, 3, null).
    val hashCode = data?.hashCode() ?: 0
    val coordinator = owner.c()
    val version = coordinator.a()
    return nv1(hashCode, (version as Number).toInt(), data)
}
