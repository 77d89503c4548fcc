/*
 * Gives RouteDetailFragment two actions as one no-argument function, where kind picks the body.
 * Kind 0 builds a dotted walking-route stroke span. Any other kind links the map view to the
 * bottom sheet through one shared callback.
 */
package app.map.support

import android.view.View
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.gms.maps.model.TextureStyle
import com.google.android.material.bottomsheet.h_2
import ui.binding.ScrollableScreenBinding
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import app.ticket.ui.CatalogTicketLayoutListener

/**
 * {@link RouteDetailFragment} 的 lambda：按 kind 选择执行体。
 */
class RouteDetailInvoker(
    private val fragment: RouteDetailFragment,
    private val kind: Int
) : () -> Any {
    /**
     * Kind 0 returns a StyleSpan and every other kind returns Unit, so callers must cast the
     * result to match the kind they built.
     */
    override fun invoke(): Any = when (kind) {
        // This needs a non-null mapFragment, or the !! throws.
        0 -> {
            // 步行路线用的点状纹理折线样式。
            val bitmapDescriptor = fragment.mapFragment!!.createBitmapDescriptor(
                R.drawable.ic_map_polyline_walking_dot,
                2131165535,
                null,
            )
            val textureStyle = TextureStyle.newBuilder(bitmapDescriptor).build()
            // The base colour is 0, which is transparent in ARGB, so the stamped texture gives the
            // line its look.
            StyleSpan(StrokeStyle.colorBuilder(0).stamp(textureStyle).build())
        }

        else -> {
            // 让地图视图跟随 bottom sheet 的状态与布局变化。
            val mapView = fragment.mapFragment!!.mapView!!
            val behavior = fragment.bottomSheetBehavior
            // If the binding is not a ScrollableScreenBinding, the cast throws ClassCastException.
            val scrollable = (fragment.binding!!) as ScrollableScreenBinding
            val rootView = scrollable.bottomSheet

            // The same callback object goes to both behavior.w and the layout listener, so both
            // drive one map view.
            val callback = h_2(mapView)

            val parent = rootView.parent as View
            behavior.w(callback)
            parent.addOnLayoutChangeListener(
                CatalogTicketLayoutListener(
                    1,
                    callback,
                    rootView,
                )
            )
            Unit
        }
    }
}
