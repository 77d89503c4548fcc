package mapsupport

import app.map2.MapPinItem
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import gk.ClusterItem
import mappin.PinClusterRenderer
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment

/**
 * The map's pin and cluster taps: a pin becomes the selected pin; a cluster is handed to the renderer's cluster
 * listener and the camera moves to show all of its pins.
 */
class ClusterListener(
    private val renderer: PinClusterRenderer,
    private val fragment: BaseMapFragment,
) : ClusterManager.OnClusterItemClickListener<ClusterItem>, ClusterManager.OnClusterClickListener<ClusterItem> {

    override fun onClusterItemClick(item: ClusterItem): Boolean {
        val pin = item as? MapPinItem ?: return false
        fragment.selectPin(pin)
        fragment.mapViewModel.selectPin(pin)
        return true
    }

    override fun onClusterClick(cluster: Cluster<ClusterItem>): Boolean {
        renderer.selectCluster(cluster)
        val bounds = LatLngBounds.builder()
        cluster.items.forEach { bounds.include(it.position) }
        fragment.animateToBounds(bounds.build(), null)
        return true
    }
}
