/*
 * Keeps cluster items in insertion order without duplicates, and never groups them: the maximum
 * distance is 0 and every item becomes its own one-item cluster at any zoom. Adding, clearing and
 * cluster building all lock on the item set, so they never interleave, while currentItems returns
 * the live set without locking.
 */
package app.map2

import animation.LoggerHolder
import clustering.ClusterItem
import com.google.maps.android.clustering.algo.StaticCluster

class PendingItemSet : LoggerHolder(3) {
    val items: LinkedHashSet<ClusterItem> = LinkedHashSet<ClusterItem>()
    override fun getMaxDistance(): Int = 0
    override fun currentItems(): Collection<ClusterItem> = items
    override fun addItems(items: Collection<ClusterItem>): Boolean {
        // Returns true only if at least one item was new.
        synchronized(this.items) { return this.items.addAll(items) } }
    override fun addItem(item: ClusterItem): Boolean {
        synchronized(items) { return items.add(item) } }
    override fun clearItems() {
        synchronized(items) { items.clear() } }
    // every item becomes a cluster of its own
    override fun getClusters(zoom: Float): Set<StaticCluster<gk.ClusterItem>> {
        synchronized(items) { val out = LinkedHashSet<StaticCluster<gk.ClusterItem>>(); for (item in items) { val c = StaticCluster<gk.ClusterItem>(item.position); c.items.add(item); out.add(c) }; return out } }
}
