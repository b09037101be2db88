package helpers

import android.content.Context
import util.NetworkChecker

/**
 * Tells, after a failed API call, whether the device was online: then the server answered without the data
 * (check() true, the empty-data case); offline it was the connection.
 */
class DataChecker(private val context: Context) {
    fun check(): Boolean = NetworkChecker(context).isConnected
}
