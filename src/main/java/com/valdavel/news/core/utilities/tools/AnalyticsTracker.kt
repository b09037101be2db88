package com.valdavel.news.core.utilities.tools

import com.mparticle.MParticle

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
}
