package helper

import java.security.MessageDigest

/**
 * Hashes a user id before it leaves the app (the ad request's publisher-provided id): SHA-256 of its UTF-8
 * bytes as lowercase hex.
 */
object IdHasher {
    fun hash(id: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(id.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
