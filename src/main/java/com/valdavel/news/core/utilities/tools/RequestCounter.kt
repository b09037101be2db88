package com.valdavel.news.core.utilities.tools

import androidx.test.espresso.idling.CountingIdlingResource
import java.util.concurrent.atomic.LongAdder

/**
 * Counts the email sign-in requests made, and the member API requests still running (idle at none).
 */
object RequestCounter {
    val counter = LongAdder()

    val idlingResource = CountingIdlingResource("member_api")
}
