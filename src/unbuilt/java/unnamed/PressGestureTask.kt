package unnamed

/**
 * Suspends on the press scope's awaitAndReset and does nothing else.
 */
internal suspend fun pressGestureTask(pressScope: ThrottledDensity) {
    pressScope.awaitAndReset()
}
