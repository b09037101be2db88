package com.valdavel.news.feature.member.notify

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valdavel.news.R
import com.valdavel.news.core.network.client.NetworkClient
import config.AppSettings

/**
 * Brings a member's unread notification count from the news API into the "member_notify" preferences ("unread").
 * An empty memberId means the signed-in member; with nobody signed in there is nothing to sync. Blocking: call it
 * off the main thread.
 */
class MemberNotifier(private val context: Context, private val memberId: String) {
    fun sync() {
        val member = memberId.ifEmpty { AppSettings.settings.memberId }
        if (member.isEmpty()) return
        try {
            val client = NetworkClient.createClient(context.getString(R.string.api_domain))
            val json = Gson().fromJson(client.get("api/v1/member/notify", mapOf("member_id" to member)), JsonObject::class.java)
            context.getSharedPreferences("member_notify", Context.MODE_PRIVATE).edit()
                .putInt("unread", json.get("unread").asInt).apply()
        } catch (e: Exception) {
            logging.Logger.log("MemberNotifier", e.message)
        }
    }
}
