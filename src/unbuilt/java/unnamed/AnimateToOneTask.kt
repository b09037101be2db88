/*
 * Suspends while the owner's progress value is animated to the target of 1f.
 */
package unnamed

internal suspend fun animateToOneTask(owner: AnimationOwner) {
    owner.progress.animateTo(1f)
}
