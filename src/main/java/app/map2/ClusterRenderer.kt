/*
 * Turns map pins and clusters into bitmap icons by filling one of three reused inflated layouts
 * and snapshotting it. Whether an icon gets the focus or the small look depends on selectedItem.
 * When clusters change, the cluster holding the selected item is found again and reported to
 * clusterSelectListener. Cluster icons are cached by a string key, item icons are redrawn on every
 * call, and camera idle events are passed on to delegate.
 */
package app.map2

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import app.clustering.Cluster
import app.clustering.ClusterManager
import app.core2.dpToPx
import app.map.BaseClusterRenderer
import app.map.support.BaseMapFragmentCallback
import app.ui7.AppContextHolder
import app.ui7.BitmapIcons
import app.ui8.MessageFormat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.view.fragment.map.SearchResult.PlaceResult

class ClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager
) : BaseClusterRenderer<MapPinItem>(context, map, clusterManager), GoogleMap.OnCameraIdleListener {

    /**
     * This runs before the base class handles the change. When an item is selected and a set is
     * given, selectedCluster becomes the first given cluster that contains the item, or null. The
     * listener fires only if that cluster's items differ, by equals, from the previous
     * selection's. For example, with minClusterSize 4 a 6-item cluster reports all 6 items, while
     * a 3-item cluster reports only the selected item.
     */
    override fun onClustersChanged(removedClusters: MutableSet<out Cluster<MapPinItem>>?) {
        val oldClusterItems = selectedCluster?.items
        val selectedItem0 = selectedItem
        if (selectedItem0 != null && removedClusters != null) {
            selectedCluster = removedClusters.find {
                it.items.contains(selectedItem0)
            }
        }
        val newCluster = selectedCluster

        if (selectedItem0 != null && newCluster != null && oldClusterItems != newCluster.items) {
            if (newCluster.size >= minClusterSize) {
                clusterSelectListener?.invoke(newCluster.items.toList())
            } else {
                clusterSelectListener?.invoke(listOf(selectedItem0))
            }
        }
        super.onClustersChanged(removedClusters)
    }

    private var selectedCluster: Cluster<MapPinItem>? = null
    /**
     * Icons read this at render time; assigning it does not redraw any marker by itself.
     */
    var selectedItem: MapPinItem? = null
    var delegate: GoogleMap.OnCameraIdleListener? = null
    private val iconCache: LinkedHashMap<String, BitmapDescriptor> = linkedMapOf()

    var clusterSelectListener: BaseMapFragmentCallback? = null

    /**
     * Each holder is one view reused for every icon of its style. A render overwrites its state
     * and then draws it, so the view keeps whatever the last render set.
     */
    private val smallViews = ClusterViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.cluster_layout_small,
            null
        )
    )

    private val focusViews = ClusterViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.cluster_layout_focus,
            null
        )
    )

    private val markerViews = ClusterViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.marker_custom_view,
            null
        )
    )

    override fun onCameraIdle() {
        delegate?.onCameraIdle()
    }

    override fun onBeforeItemRendered(item: MapPinItem, markerOptions: MarkerOptions) {
        markerOptions.icon(itemIcon(item))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapPinItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(clusterIcon(cluster))
    }

    override fun onItemUpdated(item: MapPinItem, marker: Marker) {
        marker.setIcon(itemIcon(item))
    }

    override fun onClusterUpdated(cluster: Cluster<MapPinItem>, marker: Marker) {
        marker.setIcon(clusterIcon(cluster))
    }

    /**
     * Both fields are cleared before redrawing, so the old cluster and old item render with their
     * unselected look. Markers missing from the caches are skipped.
     */
    fun clearSelection() {
        val oldCluster = selectedCluster
        val oldItem = selectedItem
        selectedCluster = null
        selectedItem = null
        oldCluster?.let {
            val marker = clusterMarkerCache.get(oldCluster)
            marker?.setIcon(clusterIcon(it))
        }
        oldItem?.let {
            val marker = markerCache.get(oldItem)
            marker?.setIcon(itemIcon(it))
        }
    }

    /**
     * Nothing is cached here: every call refills markerViews and draws a new bitmap, using the
     * focus pin resource only when item equals selectedItem.
     */
    fun itemIcon(item: MapPinItem): BitmapDescriptor {
        val selected = selectedItem == item
        val pinRes = if (selected) item.itemRes.focus else item.itemRes.small
        val data = item.data
        // An VelraTiaContentInfo payload takes priority over the coupon label. Other items
        // without a coupon get no label.
        val label: String? = when {
            data is VelraTiaContentInfo -> {
                // Items with these two category ids show the facility name instead of the pin
                // label.
                if (item.categoryId == "61000" || item.categoryId == "61010") {
                    (item.data as VelraTiaContentInfo).facilityName
                } else {
                    (item.data as VelraTiaContentInfo).pinLabel
                }
            }
            // Checked before PlaceResult, so a coupon item that is also a PlaceResult shows the
            // coupon text.
            item.hasCoupon -> context.getString(R.string.benefit_coupon)
            data is PlaceResult -> {
                // Null when the place has no first content entry, which hides the label.
                data.firstVelraTiaContentInfo?.pinLabel
            }
            else -> null
        }

        val pinTagRes = item.labelTagRes
        markerViews.let { views ->
            val couponText = views.markerCouponText
            val pinImage = views.markerImage
            pinImage?.let {
                // Drawable resources for the selected and unselected pin backgrounds
                pinImage.setBackgroundResource(if (selected) 2131165618 else 2131165573)
                pinImage.setImageResource(pinRes)
            }
            if (label != null) {
                // Only these two tag resources get the larger, unlimited-line style.
                val isNewAmenities = pinTagRes == 2131165426 || pinTagRes == 2131165427
                couponText?.let {
                    couponText.visibility = View.VISIBLE
                    couponText.setBackgroundResource(pinTagRes)
                    if (isNewAmenities) {
                        // These label tags get a larger font, tighter padding and no line limit.
                        couponText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        couponText.setLineSpacing(0f, 1f)
                        couponText.setPaddingRelative(4f.dpToPx(), 2f.dpToPx(), 4f.dpToPx(), 2f.dpToPx())
                    } else {
                        couponText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                        couponText.setLineSpacing(0f, 1f)
                        // Throws if the application has not set AppContextHolder.context. Side
                        // padding is density times 7, truncated; for example, density 2.75 gives
                        // 19 px.
                        val appContext = AppContextHolder.context
                            ?: throw NullPointerException("should be initialized in application")
                        val sidePadding = (appContext.resources.displayMetrics.density * 7f).toInt()
                        couponText.setPaddingRelative(sidePadding, 0, sidePadding, 0)
                    }
                    // Both branches set size, spacing, padding and line limit because the shared
                    // view keeps values from the previous render.
                    couponText.maxLines = if (isNewAmenities) Int.MAX_VALUE else 1
                    couponText.text = label
                }
            } else {
                // Hiding the tag keeps a label from an earlier render off this pin.
                couponText?.visibility = View.GONE
            }
        }
        val bitmap = markerViews.toBitmap()
        return BitmapIcons.fromBitmap(bitmap)
    }

    /**
     * The focus views are used when the cluster contains selectedItem, else the small ones. The
     * resources and text colour come from the item that MessageFormat.findItemAtPosition returns.
     */
    fun clusterIcon(cluster: Cluster<MapPinItem>): BitmapDescriptor {
        val selected = selectedItem?.let {
            cluster.items.contains(it)
        } ?: false
        val  item =  MessageFormat.findItemAtPosition(cluster)
        val (clusterView, clusterRes, fontColorRes) = if (selected) {
            Triple(focusViews, item.clusterRes.focus, item.clusterTextColor.focus)
        } else {
            Triple(smallViews, item.clusterRes.small, item.clusterTextColor.small)
        }
        val clusterSize = cluster.items.size
        // The key joins resource, colour, item count and coupon flag; for example, resource 5,
        // colour 9, 12 items and no coupon give "5_9_12_false".
        val key0 = "${clusterRes}_${fontColorRes}_${clusterSize}_${item.hasCoupon}"
        val icon = iconCache[key0]
        if (icon == null) {
            val clusterText = clusterView.clusterText
            val clusterImage = clusterView.clusterImage
            clusterImage?.setImageResource(clusterRes)
            clusterText?.text = clusterSize.toString()
            clusterText?.setTextColor(clusterView.view.context.getColor(fontColorRes))
            // Cluster icons always hide the coupon tag, whatever hasCoupon is.
            clusterView.couponTag?.visibility = View.GONE
            val descriptor: BitmapDescriptor =
                BitmapIcons.fromBitmap(clusterView.toBitmap())
            iconCache[key0] = descriptor
            h_2.i()
            return descriptor
        }
        return icon
    }

}
