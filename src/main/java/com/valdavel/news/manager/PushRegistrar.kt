package com.valdavel.news.manager

/**
 * Push registration of this device: the member's user id and the last token registration handed over.
 */
object PushRegistrar {
    /**
     * The signed-in member's user id; blank when no member is signed in.
     */
    var userId: String = ""

    /**
     * The push topics this device subscribes to.
     */
    var pushOptions: String = ""

    class Registration(
        val token: String, val lang: String, val memberId: String, val pushOptions: String, val deviceIdentify: String
    )

    var registration: Registration? = null
        private set

    fun registerToken(token: String, lang: String, memberId: String, pushOptions: String, deviceIdentify: String) {
        registration = Registration(token, lang, memberId, pushOptions, deviceIdentify)
    }
}
