// Maps the renamed android-maps-utils names of package clustering: ClusterItem (gk.ClusterItem) and PinClusterManager,
// the served ClusterManager of the pins with its items' add and clear and its algorithm (a clusteralgo.ClusterAlgorithm)
// under the names the map base calls.
package clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap

typealias ClusterItem = gk.ClusterItem

class PinClusterManager(context: Context, map: GoogleMap?) :
    com.google.maps.android.clustering.ClusterManager<gk.ClusterItem>(context, map) {
    fun addAll(items: Collection<gk.ClusterItem>) = addItems(items)
    fun clear() = clearItems()

    @get:JvmName("getPinAlgorithm") @set:JvmName("setPinAlgorithm")
    var algorithm: clusteralgo.ClusterAlgorithm? = null
        set(value) {
            field = value
            value?.let { setAlgorithm(clusteralgo.ServedAlgorithm(it)) }
        }
}
