/*
 * Dispatches MainMapFragment callbacks, with caseIndex choosing how p1 is read. Cases 0 and 1
 * trace a clicked View and report the click to the map view model. Case 2 takes a list of map pins
 * and hands it to the view model. Other indexes take a SearchResult, select it in the view model
 * according to its subtype, move the map camera to its position, and then pass it to
 * getSearchState.
 */
package app.map.support

import android.view.View
import app.map2.MapPinItem
import app.map2.toMySpot
import app.rank.SpotPlace
import app.ui7.AppContextHolder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult

public class MainMapClickHandler(
  public val `fragment`: MainMapFragment,
  public val caseIndex: Int
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?): Unit {
    when(caseIndex) {
      0 -> {
        AppContextHolder.trace(arrayOf(fragment, p1 as View))
        fragment.getMapViewModel().onViewClicked()
      }
      1 -> {
        AppContextHolder.trace(arrayOf(fragment, p1 as View))
        fragment.getMapViewModel().onViewClicked()
      }
      2 -> {
        val `data` : List<MapPinItem> = p1 as List<MapPinItem>
        val vm = fragment.getMapViewModel()
        // Only a list holding exactly one MySpot pin is selected directly; empty lists, several
        // pins or one non-MySpot pin go to handleMapSelection.
        if ((`data`).size == 1 && `data`.get(0).getData() is MySpot) {
          vm.selectMySpot(`data`.get(0).getData() as MySpot)
        } else {
          vm.handleMapSelection(`data`)
        }
      }
      else -> {
        val `data` : SearchResult = p1 as SearchResult
        // Place, route place and traffic results animate the camera, while spot and MySpot results
        // move it directly; every branch passes false as the second argument.
        if (`data` is SearchResult.PlaceResult) {
          fragment.getMapViewModel().setSelected(`data`)
          fragment.mapFragment!!.animateToLatLng(`data`.latLng, false)
        } else if (`data` is SearchResult.SpotInfoResult) {
          fragment.getMapViewModel().selectSpot(`data`.spot)
          fragment.mapFragment!!.moveToLatLng(LatLng(`data`.spot.lat, `data`.spot.lng), false)
        } else if (`data` is SearchResult.MySpotResult) {
          fragment.getMapViewModel().selectMySpot(`data`.spot)
          fragment.mapFragment!!.moveToLatLng(`data`.spot.toMySpot().getPos(), false)
        } else if (`data` is SearchResult.RoutePlaceResult) {
          // A route place carries only a name and a position, so a minimal Place is built to wrap
          // in SpotPlace; its name and latLng are then read with !!.
          val place : Place = Place.builder().setDisplayName(`data`.name).setLocation(`data`.latLng).build()
          val spotPlace = SpotPlace(place)
          fragment.getMapViewModel().selectPlace(spotPlace, spotPlace.name!!)
          fragment.mapFragment!!.animateToLatLng(spotPlace.latLng!!, false)
        } else if (`data` is SearchResult.TrafficSpotInfoResult) {
          fragment.getMapViewModel().selectTrafficSpot(`data`.spot)
          // A missing traffic spot coordinate becomes 0.0, so a spot with both coordinates null
          // targets LatLng(0.0, 0.0).
          fragment.mapFragment!!.animateToLatLng(LatLng(`data`.spot.lat?.toDouble() ?: 0.0, `data`.spot.lng?.toDouble() ?: 0.0), false)
        } else {
          // Reached only for a SearchResult subtype not matched above.
          throw NoWhenBranchMatchedException()
        }
        // Runs after whichever branch matched, with the same result object.
        fragment.getMapViewModel().getSearchState(`data`)
      }
    }
  }
}
