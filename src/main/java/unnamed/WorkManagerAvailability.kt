package unnamed

/** Whether the push token retry can be handed to WorkManager in this process. */
object WorkManagerAvailability {
    /** WorkManager's classes are on this device's class path. */
    val isAvailable: Boolean by lazy {
        runCatching { Class.forName("androidx.work.WorkManager") }.isSuccess
    }

    /** Set once a WorkManager call has failed; it stays set for the rest of the process. */
    @Volatile
    var disabled: Boolean = false
}
