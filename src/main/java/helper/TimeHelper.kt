package helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time stamps the news items carry.
 */
object TimeHelper {
    /**
     * The current time as a news item's time, e.g. "2024.05.01 13:45".
     */
    fun now(): String = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Date())
}
