/*
 * Reacts to a choice in a search owner's list. Flag 0 treats the argument as a RoutePlace, and any
 * other flag treats it as a NearestSpotInfo. Each branch logs the item, records the selection in
 * the fragment's peltaRiaViewModel, then starts a search with the matching SearchResult wrapper.
 */
package app.map.support

import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`66`.SearchOwner
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import app.spot.NearestSpotInfo
import java.util.Objects

class SearchResultHandler(private val owner: SearchOwner, private val flag: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (flag) {
            0 -> {
                // An argument of any other type throws ClassCastException here.
                val routePlace = arg as RoutePlace
                // debug log of the selected place
                Objects.toString(routePlace)
                h_2.D(arrayOfNulls<Any>(0))
                Objects.toString(routePlace)
                h_2.D()

                val fragment = owner.fragment
                // The selection is stored before startSearch runs, so the view model already holds
                // it when the search begins.
                fragment.peltaRiaViewModel.selectRoutePlace(routePlace)

                val searchResult = SearchResult.RoutePlaceResult(routePlace)
                fragment.startSearch(searchResult)
            }
            else -> {
                val spotInfo = arg as NearestSpotInfo
                // debug log of the selected spot
                Objects.toString(spotInfo)
                h_2.D(arrayOfNulls<Any>(0))
                Objects.toString(spotInfo)
                h_2.D()

                val fragment = owner.fragment
                // The spot's transport type is passed by its code, alongside its facility type.
                fragment.peltaRiaViewModel.selectSpot(
                    spotInfo.lat, spotInfo.lng,
                    spotInfo.name,
                    spotInfo.mobPointCd,
                    spotInfo.trsType.code,
                    spotInfo.trsFacilityType,
                )

                val searchResult = SearchResult.SpotInfoResult(spotInfo)
                fragment.startSearch(searchResult)
            }
        }
    }
}
