// clusteralgo.ClusterAlgorithm: the renamed android-maps-utils ScreenBasedAlgorithm, with its members under the renamed
// names (items, getClustersAtZoom, clear, onCameraChanged, getClusterLevel, containsClusters); ServedAlgorithm hands
// such an algorithm to the served ClusterManager as its ScreenBasedAlgorithm.
package clusteralgo

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithm
import gk.ClusterItem

interface ClusterAlgorithm {
    val items: Collection<ClusterItem>
    fun addItem(item: ClusterItem): Boolean
    fun addItems(items: Collection<ClusterItem>): Boolean
    fun getClustersAtZoom(zoom: Float): Set<Any?>
    fun clear()
    fun onCameraChanged(cameraPosition: CameraPosition)
    fun getClusterLevel(): Int
    fun containsClusters(): Boolean
}

class ServedAlgorithm(private val algorithm: ClusterAlgorithm) : ScreenBasedAlgorithm<ClusterItem> {
    private val lock = java.util.concurrent.locks.ReentrantReadWriteLock()
    override fun addItem(item: ClusterItem) = algorithm.addItem(item)
    override fun addItems(items: Collection<ClusterItem>) = algorithm.addItems(items)
    override fun clearItems() = algorithm.clear()
    // The renamed algorithm keeps no removal: an item stays until the items are cleared.
    override fun removeItem(item: ClusterItem) = false
    override fun removeItems(items: Collection<ClusterItem>) = false
    override fun updateItem(item: ClusterItem) = false
    @Suppress("UNCHECKED_CAST")
    override fun getClusters(zoom: Float) = algorithm.getClustersAtZoom(zoom) as Set<Cluster<ClusterItem>>
    override fun getItems() = algorithm.items
    override fun setMaxDistanceBetweenClusteredItems(maxDistance: Int) {}
    override fun getMaxDistanceBetweenClusteredItems() = algorithm.getClusterLevel()
    override fun lock() = lock.writeLock().lock()
    override fun unlock() = lock.writeLock().unlock()
    override fun shouldReclusterOnMapMovement() = algorithm.containsClusters()
    override fun onCameraChange(cameraPosition: CameraPosition) = algorithm.onCameraChanged(cameraPosition)
}
