package unnamed

internal class ClosePropagationGuard(private val target: WriteBuffer) {
    suspend operator fun WriteScope.invoke() {
        channel.copyTo(target, Long.MAX_VALUE)
        // The target is flushed after the copy but never closed here, so it stays usable.
        target.flush()
    }
}
