package com.valdavel.news.core.utilities.tools

import com.valdavel.news.app.TVBSApplication

/**
 * The app start's last step, run once the main screen is set up.
 */
object StartupHelper {
    /**
     * Ends the app launch in the start log: TVBSApplication.onCreate stamped its start, the main
     * screen's set-up marks its end.
     */
    fun init() {
        TVBSApplication.checkLog.appLaunch.setEndTime(System.currentTimeMillis().toString())
    }
}
