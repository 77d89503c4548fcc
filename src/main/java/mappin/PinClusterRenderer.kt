package mappin

import android.content.Context
import app.map2.MapPinItem
import clustering.PinClusterManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import gk.ClusterItem

/**
 * Draws the map's pins and clusters: a pin shows its focus icon while it is the selected item. The camera's idle
 * events pass on to the delegate.
 */
class PinClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: PinClusterManager,
) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager), GoogleMap.OnCameraIdleListener {
    private var selectedItem: MapPinItem? = null
    private var delegate: GoogleMap.OnCameraIdleListener? = null
    private var clusterSelectListener: ((Cluster<MapPinItem>) -> Unit)? = null

    /** Two pins at one place already form a cluster. */
    fun initialize() {
        minClusterSize = 2
    }

    fun setClusterSelectListener(listener: (Cluster<MapPinItem>) -> Unit) {
        clusterSelectListener = listener
    }

    fun setDelegate(delegate: GoogleMap.OnCameraIdleListener?) {
        this.delegate = delegate
    }

    @Suppress("UNCHECKED_CAST")
    fun selectCluster(cluster: Cluster<ClusterItem>) {
        clusterSelectListener?.invoke(cluster as Cluster<MapPinItem>)
    }

    /** The previous selection gets its plain icon back and the new one its focus icon. */
    fun setSelectedItem(item: MapPinItem?) {
        val previous = selectedItem
        selectedItem = item
        previous?.let { getMarker(it)?.setIcon(pinIcon(it)) }
        item?.let { getMarker(it)?.setIcon(pinIcon(it)) }
    }

    private fun pinIcon(item: MapPinItem) =
        BitmapDescriptorFactory.fromResource(if (item == selectedItem) item.itemRes.focus else item.itemRes.small)

    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        (item as? MapPinItem)?.let { markerOptions.icon(pinIcon(it)) }
    }

    override fun onCameraIdle() {
        delegate?.onCameraIdle()
    }
}
