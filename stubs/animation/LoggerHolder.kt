// animation.LoggerHolder: the merged class's item-set role (kind 3, PendingItemSet's base): android-maps-utils'
// AbstractAlgorithm of the pins, with its items and distance read under the renamed members currentItems and getMaxDistance.
package animation

import com.google.maps.android.clustering.algo.AbstractAlgorithm
import gk.ClusterItem

abstract class LoggerHolder(val kind: Int) : AbstractAlgorithm<ClusterItem>() {
    abstract fun getMaxDistance(): Int
    abstract fun currentItems(): Collection<ClusterItem>

    override fun getItems(): Collection<ClusterItem> = currentItems()
    override fun getMaxDistanceBetweenClusteredItems(): Int = getMaxDistance()
    override fun setMaxDistanceBetweenClusteredItems(maxDistance: Int) {}
    override fun removeItem(item: ClusterItem): Boolean = (currentItems() as MutableCollection<ClusterItem>).remove(item)
    override fun removeItems(items: Collection<ClusterItem>): Boolean = (currentItems() as MutableCollection<ClusterItem>).removeAll(items.toSet())
    override fun updateItem(item: ClusterItem): Boolean = removeItem(item) && addItem(item)
}
