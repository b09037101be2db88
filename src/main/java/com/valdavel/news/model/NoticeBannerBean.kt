/*
 * Groups a banner's type and check date with its notification items.
 */
package com.valdavel.news.model

class NoticeBannerBean {
    var type: String? = null
    var check_date: String? = null
    var data: List<NotificationBean>? = null
}
