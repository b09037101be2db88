package com.valdavel.news.core.utilities.tools

import android.os.Bundle
import com.valdavel.news.app.TVBSApplication
import com.valdavel.news.model.BaseNewsItem

/**
 * Firebase tracking of how the app was opened: the utm values of the deep link that opened it, sent with each news
 * item opened afterwards.
 */
object FirebaseTracker {
    private var utmSource: String? = null
    private var utmMedium: String? = null
    private var utmCampaign: String? = null

    fun setUtmSource(source: String) {
        utmSource = source
    }

    fun setUtmMedium(medium: String) {
        utmMedium = medium
    }

    fun setUtmCampaign(campaign: String) {
        utmCampaign = campaign
    }

    /** Logs "select_content" for the item: its id, title and category, with the utm values set. */
    fun trackNewsItem(item: BaseNewsItem?) {
        if (item == null) return
        val bundle = Bundle()
        bundle.putString("item_id", item.id)
        bundle.putString("item_name", item.title)
        bundle.putString("item_category", item.category)
        utmSource?.let { bundle.putString("source", it) }
        utmMedium?.let { bundle.putString("medium", it) }
        utmCampaign?.let { bundle.putString("campaign", it) }
        TVBSApplication.getInstance().trackGa4Event("select_content", bundle)
    }

    /** Logs "screen_view" for a screen by its name and class. */
    fun logScreenView(screenName: String, screenClass: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", screenClass)
        TVBSApplication.getInstance().trackGa4Event("screen_view", bundle)
    }

    /** Logs a tap on a bottom navigation tab, the event named after the tab. */
    fun logNavigation(event: String) {
        TVBSApplication.getInstance().trackGa4Event(event, Bundle())
    }

    /** Logs "select_content" for an issue package opened, with the user's type. */
    fun logIssuePackage(item: BaseNewsItem, userType: String?) {
        val bundle = Bundle()
        bundle.putString("content_type", "package")
        bundle.putString("item_id", item.id)
        bundle.putString("item_name", item.getmFaName())
        userType?.let { bundle.putString("user_type", it) }
        TVBSApplication.getInstance().trackGa4Event("select_content", bundle)
    }
}
