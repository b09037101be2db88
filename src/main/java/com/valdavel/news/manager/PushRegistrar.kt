package com.valdavel.news.manager

import android.os.Build
import android.provider.Settings
import com.amazonaws.mobile.client.AWSMobileClient
import com.mparticle.MParticle
import com.valdavel.news.app.TVBSApplication
import config.AppSettings
import java.util.Locale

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

    /**
     * The signed-in member's Cognito user name; blank when no member is signed in.
     */
    val customerId: String
        get() = AWSMobileClient.getInstance().username ?: ""

    val email: String
        get() = AccountManager.getInstance().email

    val memberId: String
        get() = AccountManager.getInstance().memberId

    val phoneNumber: String
        get() = AccountManager.getInstance().phoneNumber

    /**
     * This device's push token; blank before one was registered.
     */
    val deviceToken: String
        get() = registration?.token ?: ""

    /**
     * How the member's account signs in: "social" (an identity provider) or "email".
     */
    val accountType: String
        get() = if (AccountManager.getInstance().isSocial) "social" else "email"

    /**
     * The platform code sent with the member API's payloads.
     */
    val platformCode: String
        get() = AppSettings.platform()

    /**
     * Registers this device's push token for the signed-in member.
     */
    fun uploadDeviceToken() {
        registerDevice(memberId, "add", registration?.token, deviceId, AppSettings.platform())
    }

    /**
     * This device's Android id.
     */
    val deviceId: String
        get() = Settings.Secure.getString(TVBSApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Hands the signed-in member's id over as this device's user.
     */
    fun refreshUser() {
        userId = memberId
    }

    class DeviceRegistration(
        val memberId: String, val action: String, val token: String?, val deviceId: String, val platform: String?
    )

    /** The last device registration for a member ("add") handed over. */
    var deviceRegistration: DeviceRegistration? = null
        private set

    fun registerDevice(memberId: String, action: String, token: String?, deviceId: String, platform: String?) {
        deviceRegistration = DeviceRegistration(memberId, action, token, deviceId, platform)
    }

    private val attributes = HashMap<String, String>()

    /** The member's profile attributes kept for analytics (gender, birthdate). */
    fun userAttributes(): MutableMap<String, String> = attributes

    /** The member id, sent as the analytics identity of type [identityType]. */
    fun otherId(): String = memberId

    fun identityType(): MParticle.IdentityType = MParticle.IdentityType.Other

    class TokenRegistration(
        val deviceId: String, val token: String, val userId: String, val deviceInfo: String, val previousToken: String
    )

    /** The last new push token registered for this device, with the token it replaces. */
    var tokenRegistration: TokenRegistration? = null
        private set

    /**
     * Registers a new push token of this device in place of [previousToken]; it becomes the device's token.
     */
    fun register(deviceId: String, token: String, userId: String, deviceInfo: String, previousToken: String) {
        tokenRegistration = TokenRegistration(deviceId, token, userId, deviceInfo, previousToken)
        registerToken(token, Locale.getDefault().language, userId, pushOptions, deviceId)
    }

    /** This device's maker, model and Android version. */
    fun getDeviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
}
