package helpers

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells, after a failed API call, whether the device was online: then the server answered without the data
 * (check() true, the empty-data case); offline it was the connection.
 */
class DataChecker(private val context: Context) {
    @Suppress("DEPRECATION")
    fun check(): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo?.isConnected == true
    }
}
