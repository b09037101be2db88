package com.valdavel.news.core.database.table

/**
 * One push as FcmIntentService reads it from the message's data.
 */
class PushMessage {
    var title: String? = null
    var pid: String? = null
    var releaseDate: String? = null
    var mobileUrl: String? = null
    var shareUrl: String? = null
    var category3: String? = null
    var categoryCn: String? = null
    var attachment: String? = null
    var pushType: Int = 0
    var anaName: String? = null
    var anaEgName: String? = null
    var contentType: String? = null
    var bigTitle: String? = null
}
