package identity

/**
 * Maps an mParticle user id to the publisher-provided id sent with ad requests.
 */
object UserIdHelper {
    /**
     * The id for a real mParticle user, or null for a blank or zero id.
     */
    fun getUserId(mpid: String): String? = mpid.takeIf { it.isNotBlank() && it != "0" }
}
