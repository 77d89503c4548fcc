/*
 * Handles three callback shapes from the route-edit screen, chosen by flag. Flag 0 recenters the
 * map on a latitude and longitude. Flag 1 fills a pin's button panel and wires its click handlers.
 * Any other flag turns a search result into a RoutePlace and writes it into the view model's route
 * list at the slot matching the given key, then collapses the bottom sheet. Both arguments arrive
 * untyped and are cast per branch, so passing the wrong types for a flag throws
 * ClassCastException.
 */
package app.map.support

import android.view.View
import ui.binding.ButtonPanelBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.h_2
import app.editor.ActionFunction
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`66`.RouteEditFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import app.core2.ClickUtils
import app.route.search.MapPinInfo2
import java.util.Locale
import java.util.Objects

class RouteEditCallback(private val fragment: RouteEditFragment, private val flag: Int) : (Any?, Any?) -> Unit {
    override fun invoke(arg0: Any?, arg1: Any?) {
        run {
            when (flag) {
                0 -> {
                    // Both arguments must be boxed Doubles, as latitude then longitude.
                    val latitude = arg0 as Double
                    val longitude = arg1 as Double

                    fragment.baseMapFragment.moveToLatLng(LatLng(latitude, longitude), true)
                }
                1 -> {
                    val buttonPanelBinding = arg0 as ButtonPanelBinding
                    val pinInfo = arg1 as MapPinInfo2

                    val keys = RouteEditFragment.searchResultKeys
                    buttonPanelBinding.titleView.text = pinInfo.name

                    // The detail button is offered only for pins that carry a placeId.
                    buttonPanelBinding.goToSpotDetailPage.visibility = if (pinInfo.placeId != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // The title and the detail button share one handler class, told apart by its
                    // last argument (0 for the title, 1 for the detail page).
                    ClickUtils.setSingleClickListener(buttonPanelBinding.titleView, RouteEditClickHandler(fragment, pinInfo, 0))
                    ClickUtils.setSingleClickListener(buttonPanelBinding.goToSpotDetailPage, RouteEditClickHandler(fragment, pinInfo, 1))

                    buttonPanelBinding.routeButton.text = fragment.getString(R.string.route_edit_add_to_waypoint)

                    ClickUtils.setSingleClickListener(buttonPanelBinding.routeButton, ActionFunction(buttonPanelBinding, pinInfo, fragment, 29))
                }
                else -> {
                    val searchResultKey = arg0 as String
                    val searchResult = arg1 as SearchResult

                    // debug log of the chosen result
                    Objects.toString(searchResult)
                    h_2.D(arrayOfNulls<Any>(0))

                    // Every SearchResult kind is reduced to a RoutePlace. TrafficSpotInfoResult
                    // maps a null lat or lng to 0.0. MySpotResult takes the result's own name
                    // rather than the spot's. PlaceResult uses the address with its locale prefix
                    // stripped, falls back to the place name when the address is null, and passes
                    // null mob info plus the place id.
                    val routePlace: RoutePlace = when (searchResult) {
                        is SearchResult.RoutePlaceResult -> searchResult.routePlace
                        is SearchResult.SpotInfoResult ->
                            RoutePlace(
                                searchResult.spot.lat,
                                searchResult.spot.lng,
                                searchResult.spot.name,
                                RoutePlace.MobInfo(
                                    searchResult.spot.mobPointCd,
                                    searchResult.spot.trsType.code,
                                ),
                            )
                        is SearchResult.TrafficSpotInfoResult ->
                            RoutePlace(
                                searchResult.spot.lat?.toDouble() ?: 0.0,
                                searchResult.spot.lng?.toDouble() ?: 0.0,
                                searchResult.spot.name,
                                RoutePlace.MobInfo(
                                    searchResult.spot.mobPointCd,
                                    searchResult.spot.trsType.code,
                                ),
                            )
                        is SearchResult.MySpotResult ->
                            RoutePlace(
                                searchResult.spot.lat.toDouble(),
                                searchResult.spot.lng.toDouble(),
                                searchResult.name,
                            )
                        is SearchResult.PlaceResult ->
                            RoutePlace(
                                searchResult.latLng.latitude,
                                searchResult.latLng.longitude,
                                searchResult.place.address?.let {
                                    RouteEditFragment.searchResultKeys
                                    fragment.routeEditViewModel.addressHelper.stripLocalePrefix(it, Locale.getDefault())
                                } ?: searchResult.place.name,
                                null,
                                searchResult.place.id,
                            )
                    }
                    val keys = RouteEditFragment.searchResultKeys
                    // The key's position in searchResultKeys picks the route slot to overwrite; an
                    // unknown key gives -1, and the assignment below then throws.
                    val position = keys.indexOf(searchResultKey)
                    val list = fragment.routeEditViewModel.routePlaces.value.toMutableList()

                    list[position] = routePlace

                    // The list is copied, changed and reassigned as a whole rather than edited in
                    // place, and it is set before selectedIndex, so a reader of the new index
                    // finds the updated list.
                    fragment.routeEditViewModel.routePlaces.value = list
                    fragment.routeEditViewModel.selectedIndex.value = position

                    fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }
}
