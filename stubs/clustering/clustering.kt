// Maps the renamed android-maps-utils names of package clustering: ClusterItem (gk.ClusterItem) and PinClusterManager,
// the served ClusterManager of the pins with its algorithm (a clusteralgo.ClusterAlgorithm) under the name the map base
// sets.
package clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap

typealias ClusterItem = gk.ClusterItem

class PinClusterManager(context: Context, map: GoogleMap?) :
    com.google.maps.android.clustering.ClusterManager<gk.ClusterItem>(context, map) {
    @get:JvmName("getPinAlgorithm") @set:JvmName("setPinAlgorithm")
    var algorithm: clusteralgo.ClusterAlgorithm? = null
        set(value) {
            field = value
            value?.let { setAlgorithm(clusteralgo.ServedAlgorithm(it)) }
        }
}
