package com.valdavel.news.core.utilities.tools

import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.MParticleTask

/**
 * The app's mParticle tracking.
 */
object AnalyticsTracker {
    /**
     * Logs the opening of a category page (e.g. type "package", name "議題" for the topics tab) as
     * an mParticle screen named after the category, with its type. Nothing is logged before
     * mParticle has started.
     */
    fun trackCategory(type: String, name: String) {
        MParticle.getInstance()?.logScreen(name, mapOf("type" to type))
    }

    /**
     * How the member signs in ("google", "fb", "email"), sent with the login events.
     */
    private var method: String? = null

    fun setLoginMethod(loginMethod: String) {
        method = loginMethod
    }

    /** Logs the screen by its name. */
    fun trackScreen(name: String) {
        MParticle.getInstance()?.logScreen(name, emptyMap())
    }

    fun trackLoginStart(loginType: String?) {
        logLogin("login_start", mapOf("type" to (loginType ?: ""), "method" to (method ?: "")))
    }

    /** Logs a completed sign-up of the account type. */
    fun trackSignUp(accountType: String?) {
        logLogin("sign_up", mapOf("type" to (accountType ?: "")))
    }

    fun trackLoginSuccess(loginType: String?) {
        logLogin("login_success", mapOf("type" to (loginType ?: ""), "method" to (method ?: "")))
    }

    fun trackLoginFailure(loginType: String?, message: String) {
        logLogin("login_failure", mapOf("type" to (loginType ?: ""), "method" to (method ?: ""), "message" to message))
    }

    private fun logLogin(name: String, attributes: Map<String, String>) {
        MParticle.getInstance()?.logEvent(MPEvent.Builder(name, MParticle.EventType.UserContent).customAttributes(attributes).build())
    }

    /**
     * Logs the member in to mParticle with its ids.
     */
    fun identify(customerId: String, email: String, memberId: String, deviceId: String): MParticleTask<IdentityApiResult> {
        val request = IdentityApiRequest.withEmptyUser()
            .customerId(customerId)
            .email(email)
            .userIdentity(MParticle.IdentityType.Other, memberId)
            .userIdentity(MParticle.IdentityType.Other2, deviceId)
            .build()
        return MParticle.getInstance()!!.Identity().login(request)
    }

    /**
     * Changes the mParticle user's identities; null before mParticle has started.
     */
    fun modifyIdentity(customerId: String, email: String, otherId: String, identityType: MParticle.IdentityType): MParticleTask<IdentityApiResult>? {
        val request = IdentityApiRequest.withEmptyUser()
            .customerId(customerId)
            .email(email)
            .userIdentity(identityType, otherId)
            .build()
        return MParticle.getInstance()?.Identity()?.modify(request)
    }

    fun setUserAttributes(attributes: Map<String, String>?) {
        if (attributes == null) return
        MParticle.getInstance()?.Identity()?.currentUser?.setUserAttributes(attributes)
    }
}
