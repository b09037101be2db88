/*
 * Forwards the requested muted flag to the owner's player.
 */
package unnamed

internal class SetMutedCoroutine(
    private val owner: MuteOwner,
    private val isMuted: Boolean
) {
    suspend fun run() {
        owner.player.setMuted(isMuted)
    }
}
