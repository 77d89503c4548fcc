package app.algorithm

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.Algorithm
import gk.ClusterItem

/**
 * The items one condition of the map's cluster manager accepts, clustered by [manager].
 */
abstract class ClusterItemSet {
    abstract val manager: Algorithm<ClusterItem>

    fun addItem(item: ClusterItem): Boolean = manager.addItem(item)

    fun getClustersAtZoom(zoom: Float): Set<Cluster<ClusterItem>> = manager.getClusters(zoom)

    fun clear() = manager.clearItems()
}

/** An item set's clustering level: the distance within which its items are clustered. */
val Algorithm<*>.clusterLevel: Int get() = maxDistanceBetweenClusteredItems
