/*
 * Dispatches callbacks for BusRouteMapFragment, with caseIndex, fixed at construction, choosing
 * whether p1 is read as a View, an AlertButton or a Marker. View cases trace the fragment and view
 * through AppContextHolder, then either navigate up or page the bus pager back or forward. Paging
 * cases rerender the bus list and store the shown bus number in the view model's lastText. Marker
 * cases move the highlight to the tapped marker and record it as focusedMarker.
 */
package app.map.support

import android.view.View
import app.core2.EventSender
import app.dialogs.AlertButton
import app.map2.MapPinItem
import app.perf.PerfLogger
import app.ui7.AppContextHolder
import com.google.android.gms.maps.model.Marker
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment

public class BusRouteMapClickHandler(
  public val `fragment`: BusRouteMapFragment,
  public val caseIndex: Int
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?): Unit {
    when(caseIndex) {
      0 -> {
        AppContextHolder.trace(arrayOf(fragment, p1 as View))
        EventSender.navController(fragment).navigateUp()
      }
      1 -> {
        // Only the Positive button navigates up; any other button is ignored.
        if (p1 as AlertButton == AlertButton.Positive) {
          EventSender.navController(fragment).navigateUp()
        }
      }
      2 -> {
        AppContextHolder.trace(arrayOf(fragment, p1 as View))
        val i = fragment.binding!!.pager.getCurrentItem()
        // Stepping back needs page 1 or later; on page 0 nothing changes.
        if (i >= 1) {
          fragment.binding!!.pager.setCurrentItem((i - 1))
          fragment.renderBusList(false)
          // Reads the bus number of the page now shown, after the page change. A null list or
          // number makes lastText the string "null".
          fragment.viewModel.lastText = java.lang.String.valueOf(((fragment.viewModel.routeState.value!!.busLocationList)?.get(fragment.binding!!.pager.getCurrentItem())?.busNo))
        }
      }
      3 -> {
        AppContextHolder.trace(arrayOf(fragment, p1 as View))
        val i = fragment.binding!!.pager.getCurrentItem()
        // Caches the latest route state on the fragment before deciding whether to page forward.
        fragment.busLocationResponse = fragment.viewModel.routeState.value
        if (fragment.busLocationResponse != null) {
          // Compares the current page with the last index of busLocationList; a null list fails at
          // the !! cast, and a null route state skips the whole step.
          if (i <= ((fragment.busLocationResponse?.busLocationList)?.size!!-1)) {
            fragment.binding!!.pager.setCurrentItem((i + 1))
            fragment.renderBusList(false)
            fragment.viewModel.lastText = java.lang.String.valueOf(((fragment.viewModel.routeState.value!!.busLocationList)?.get(fragment.binding!!.pager.getCurrentItem())?.busNo))
          } else {
            // When paging forward is refused, only an empty debug log entry is written.
            PerfLogger.getLogger().d(arrayOf<Any>())
          }
        }
      }
      4 -> {
        val `data` : Marker = p1 as Marker
        val item : MapPinItem = `data`.getTag() as MapPinItem
        // Markers tagged with a MySpot item are ignored; others are reported to the view model and
        // take the highlight from the previously focused marker.
        if (!(item.data is MySpot)) {
          fragment.viewModel.onMapMarkerClicked(item)
          fragment.focusedMarker?.let { fragment.updateMarkerIcon(it,false) }
          fragment.updateMarkerIcon(`data`,true)
          fragment.focusedMarker = `data`
        }
      }
      5 -> {
        // The cast only checks the type; unlike case 1, every button navigates up.
        p1 as AlertButton
        EventSender.navController(fragment).navigateUp()
      }
      else -> {
        // Unlike case 4, there is no MySpot check, no view model call and no reset of the prior
        // marker's icon.
        val `data` : Marker = p1 as Marker
        fragment.updateMarkerIcon(`data`,true)
        fragment.focusedMarker = `data`
      }
    }
  }
}
