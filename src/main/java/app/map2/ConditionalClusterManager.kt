/*
 * Presents several rule-owned clustering algorithms as one ClusterAlgorithm. Each added item goes
 * to the first rule that accepts it. Reads such as items and clusters at a zoom merge the results
 * of every rule in rule order. Clear reaches every rule.
 */
package app.map2

import app.algorithm.clusterLevel
import cluster.ClusterItem
import clusteralgo.ClusterAlgorithm
import com.google.android.gms.maps.model.CameraPosition

class ConditionalClusterManager(vararg val rules: AlgorithmCondition) : ClusterAlgorithm
{
    override val items: Collection<ClusterItem>
        get() = mutableListOf<ClusterItem>().also { result ->
            rules.forEach {
                result.addAll(it.algorithm.manager.items)
            }
        }

    override fun addItem(item: ClusterItem): Boolean {
        rules.forEach {
            // First match wins, and an item that no rule accepts is dropped, so addItem returns
            // false.
            if (it.accept(item)) {
                return it.algorithm.addItem(item)
            }
        }

        return false
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
        // Camera changes are ignored
    }

    override fun getClustersAtZoom(zoom: Float): Set<Any?> = mutableSetOf<Any?>().also { result ->
        rules.forEach {
            result.addAll(it.algorithm.getClustersAtZoom(zoom))
        }
    }

    // Every item is tried even after one succeeds, and the result is true if at least one was
    // added.
    override fun addItems(items: Collection<ClusterItem>): Boolean {
        var changed = false

        items.forEach {
            if (addItem(it)) {
                changed = true
            }
        }

        return changed
    }

    override fun clear() {
        rules.forEach {
            it.algorithm.clear()
        }
    }

    override fun getClusterLevel(): Int {
        // Only the first rule's level is used, and with no rules first() throws
        // NoSuchElementException.
        return rules.first().algorithm.manager.clusterLevel
    }

    override fun containsClusters(): Boolean {
        return rules.any {
            val algorithm = it.algorithm
            algorithm is ClusterAlgorithm && algorithm.containsClusters()
        }
    }
}
