/*
 * Suspend callback for a bus location response: on a non-null response it has the fragment render
 * its bus list, then stores the bus number shown on the pager's current page in the view model's
 * lastText.
 */
package app.map.support

import androidx.viewpager2.widget.ViewPager2
import zallato.`fun`.myroute.data.client.rest.response.GetBusLocationInfoResponse
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment

class BusLocationUpdateLambda(private val fragment: BusRouteMapFragment) : suspend (GetBusLocationInfoResponse?) -> Unit {
    override suspend fun invoke(locationInfo: GetBusLocationInfoResponse?) {
        if (locationInfo != null) {
            fragment.renderBusList(true)
            val currentItem = locationInfo.busLocationList!!.size
            // Guards the lookup below: with 3 buses and the pager on page 3, 3 > 3 fails and
            // lastText is left unchanged.
            if (currentItem > (fragment.binding!!.pager as ViewPager2).currentItem) {
                val busRouteMapViewModel = fragment.viewModel
                busRouteMapViewModel.lastText = locationInfo.busLocationList?.get((fragment.binding!!.pager as ViewPager2).currentItem)?.busNo.toString()
            }
        }
    }
}
