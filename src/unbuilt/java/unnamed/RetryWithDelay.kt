/*
 * Runs postFling, flings with the adjusted remaining velocity, then runs preFling, and adds the
 * packed results to the available value.
 */
package unnamed

public suspend fun ScrollFlingNode.RetryWithDelay(available: Long): FlingVector {
    val firstConsumed = densityHolder.postFling(available)
    val remaining = FlingVector.add(available, firstConsumed.packedValue)
    val flingResult = performFling(remaining)
    val afterFling = flingResult.packedValue
    val used = FlingVector.add(remaining, afterFling)
    val secondConsumed = densityHolder.preFling(used, afterFling)
    return FlingVector(FlingVector.add(available, FlingVector.add(afterFling, secondConsumed.packedValue)))
}
