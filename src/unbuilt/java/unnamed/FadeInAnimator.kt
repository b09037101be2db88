/*
 * Animates the host's animatable to 0 with a stiffness-400 spring.
 */
package unnamed

internal suspend inline fun FadeInHost.fadeIn() {
    animatable.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), true)
}
