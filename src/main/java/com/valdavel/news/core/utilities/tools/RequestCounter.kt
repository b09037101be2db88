package com.valdavel.news.core.utilities.tools

import java.util.concurrent.atomic.LongAdder

/**
 * Counts the email sign-in requests made.
 */
object RequestCounter {
    val counter = LongAdder()
}
