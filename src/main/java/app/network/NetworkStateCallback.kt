/*
 * Keeps the set of currently available networks. After each change, it calls every listener in
 * owner.d, inside owner.l, with whether at least one network remains.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import androidx.browser.customtabs.CustomTabsSession

class NetworkStateCallback

    (val owner: CustomTabsSession)

    : ConnectivityManager.NetworkCallback() {

        val networks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {

            super.onAvailable(network)

            networks.add(network)

            // A network lost while another is still up leaves connected true. A repeated
            // onAvailable adds nothing to the set.
            val connected = networks.isNotEmpty()

            owner.l {

                (owner.d as LinkedHashSet<*>).forEach { (it as (Boolean) -> Unit)(connected) }
            }
        }

        override fun onLost(network: Network) {

            super.onLost(network)

            networks.remove(network)

            val connected = networks.isNotEmpty()

            owner.l {

                (owner.d as LinkedHashSet<*>).forEach { (it as (Boolean) -> Unit)(connected) }
            }
        }
    }
