/*
 * Turns a tap on a route point into one call on the route detail fragment. invoke reads the fixed
 * action code and sends the same RoutePoint to a guide dialog, a reservation, walk-section focus,
 * bus status, an external link or operation-status navigation. Nothing is kept between calls,
 * because the target, item and code are all fixed at construction, so repeated invocations do the
 * same thing.
 */
package app.compose2

import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.mystation.ui.DetailScreen
import app.navigation.args.ActionGlobalToOperationStatusBottomSheet
import app.route.RoutePoint
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment

// Click handler for a route detail item; [action] picks which fragment handler runs.
internal class RouteDetailAction(
    private val target: DetailScreen?,
    private val item: RoutePoint,
    private val action: Int
) : () -> Unit {
    /**
     * When target is null, each branch does nothing. Otherwise it casts target to
     * RouteDetailFragment, so a target of any other DetailScreen type throws ClassCastException.
     */
    override fun invoke() {
        // Several codes share a handler. Codes 0 and 8 show the guide app dialog; 1, 3, 5, 11, 13,
        // 15, 16, 17 and 19 go to onReserveClick; 2, 9 and any code not listed focus the walk
        // section; 6 and 20 show bus status.
        when (this.action) {
            0 -> this.target?.let {
                (it as RouteDetailFragment).showGuideAppDialog(item)
            }
            1 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            2 -> this.target?.let {
                (it as RouteDetailFragment).focusWalkSection(item)
            }
            3 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            4 -> this.target?.let {
                // Codes 4 and 12 give the fragment a parsed Uri, while codes 7 and 10 pass the raw
                // string. All four need resrvUrl to be non-null, or the !! throws
                // NullPointerException.
                val uri = Uri.parse(item.resrvUrl!!)
                // A missing transport label is passed as an empty string, never as null.
                val trsLabel = item.trsLabel ?: ""
                (it as RouteDetailFragment).openExternalUrl(uri, trsLabel, item)
            }
            5 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            6 -> this.target?.let {
                (it as RouteDetailFragment).showBusStatus(item)
            }
            7 -> this.target?.let {
                val resrvUrl = item.resrvUrl!!
                val trsLabel = item.trsLabel ?: ""
                (it as RouteDetailFragment).showExternalWebDialog(resrvUrl, trsLabel, item)
            }
            8 -> this.target?.let {
                (it as RouteDetailFragment).showGuideAppDialog(item)
            }
            9 -> this.target?.let {
                (it as RouteDetailFragment).focusWalkSection(item)
            }
            10 -> this.target?.let {
                val resrvUrl = item.resrvUrl!!
                val trsLabel = item.trsLabel ?: ""
                (it as RouteDetailFragment).showExternalWebDialog(resrvUrl, trsLabel, item)
            }
            11 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            12 -> this.target?.let {
                val uri = Uri.parse(item.resrvUrl!!)
                val trsLabel = item.trsLabel ?: ""
                (it as RouteDetailFragment).openExternalUrl(uri, trsLabel, item)
            }
            13 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            14 -> this.target?.let {
                val fragment = it as RouteDetailFragment
                // Codes 14 and 18 navigate only when rail service info exists; otherwise the tap
                // does nothing. The bottom sheet receives null as its first argument and the
                // item's linkId as its second.
                if (item.railSvcInfo != null) {
                    val linkId = item.linkId
                    val action = ActionGlobalToOperationStatusBottomSheet(null, linkId)
                    fragment.findNavController().navigate(action)
                }
            }
            15 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            16 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            17 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            18 -> this.target?.let {
                val fragment = it as RouteDetailFragment
                if (item.railSvcInfo != null) {
                    val linkId = item.linkId
                    val action = ActionGlobalToOperationStatusBottomSheet(null, linkId)
                    fragment.findNavController().navigate(action)
                }
            }
            19 -> this.target?.let {
                (it as RouteDetailFragment).onReserveClick(item)
            }
            20 -> this.target?.let {
                (it as RouteDetailFragment).showBusStatus(item)
            }
            else -> this.target?.let {
                (it as RouteDetailFragment).focusWalkSection(item)
            }
        }
    }
}
