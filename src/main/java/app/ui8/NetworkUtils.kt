/*
 * Small checks for whether the active network offers internet capability and whether a string is
 * null or empty.
 */
package app.ui8

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import logging.Logger2

object NetworkUtils {

    /**
     * ネットワーク接続の有無を判断する.
     *
     * @return ネットワーク接続のあり/なし
     */
    @JvmStatic
    fun isNetworkAvailable(context: android.app.Application): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // Any exception thrown inside, such as from a null manager, is logged and turned into
        // false. No active network gives null capabilities, which also ends as false.
        return runCatching {
            manager!!.getNetworkCapabilities(manager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.onFailure { e ->
            Logger2.error("Karte.Connectivity", "Failed to get the NetworkCapabilities", e)
        }.getOrNull() ?: false
    }

    @JvmStatic
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }
}
