/*
 * Keeps a bus route map fragment in step with a ViewPager2. Each page selection rebinds and
 * updates the bus at that index, shows or hides the two edge texts, and stores that bus's number
 * in the view model.
 */
package app.map.support

import android.view.View
import androidx.viewpager2.widget.ViewPager2

import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment

public class BusRouteMapPageCallback public constructor(
  public val fragment: BusRouteMapFragment
) : ViewPager2.OnPageChangeCallback() {
  public override fun onPageSelected(position: Int) {
    // The !! operators need the response and its bus list to be loaded before any page is
    // selected.
    fragment.bindBusLocation(position, fragment.busLocationResponse?.busLocationList!!)
    fragment.updateBusLocation(position)
    val lastIndex = fragment.busLocationResponse?.busLocationList!!.size - 1

    // Hide the first control on the first page and the second one on the last page
    fragment.binding!!.titleText.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
    // With three buses, page 2 hides the subtitle text, and a single bus hides both texts.
    fragment.binding!!.subtitleText.visibility = if (position == lastIndex) View.INVISIBLE else View.VISIBLE

    val viewModel = fragment.viewModel
    val response = fragment.viewModel.routeState.value!!
    // When the list or the item is null, the template stores the text "null".
    viewModel.lastText = "${response.busLocationList?.get(position)?.busNo}"
  }
}
