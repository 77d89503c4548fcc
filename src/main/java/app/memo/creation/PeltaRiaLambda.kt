/*
 * Handles clicks and observed values for the place search screen, with caseIndex picking one of
 * nine branches and the cast applied to p1. Taps on POI results or autocomplete predictions are
 * tracked through karteClient and then handed to the search view model. View clicks are first
 * recorded by ViewClickHook and then tracked, navigated, run as an action or used to reset the
 * search. The remaining cases feed a route place, a location or a loading flag into the view model
 * or the header. The current-location button hands off to PeltaRiaObserverCoroutine on the
 * fragment's lifecycleScope, so that work is cancelled with the fragment.
 */
package app.memo.creation

import android.location.Location
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.coroutines.BuildPlaceLambda
import app.spot.PoiSearch
import app.content.LocationHelper
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.screen.AnalyticsEvent
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment
import kotlinx.coroutines.launch
import app.ui7.ViewClickHook
import app.ui7.findRegistryOwner
import app.core2.runOnIdByAction
import app.map.support.ActionLambda
import app.navigation.args.MapFocusEvent

/**
 * A plain (Any?) -> Unit, so an instance can be passed wherever a one-argument callback is
 * expected; p1 must match the cast of the chosen case.
 */
class PeltaRiaLambda(
    private val fragment: PeltaRiaFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val item = p1 as PoiSearch
                fragment.run {
                    karteClient.track(
                        AnalyticsEvent.TAP_LOCATION_SEARCH_SEARCH_LIST_ITEM,
                        mapOf(
                            "title" to item.name,
                            "ID" to item.mobPointCd,
                            "from_view_id" to "OD-031"
                        )
                    )
                    val placeSearchViewModel = searchViewModel
                    // The search runs on the view model's viewModelScope, after tracking, so it is
                    // not bound to this callback or the fragment's lifecycle.
                    placeSearchViewModel.viewModelScope.launch(
                        block = BuildPlaceLambda(placeSearchViewModel, item, null)
                    )
                }
            }

            1 -> {
                val v = p1 as View
                fragment.run {
                    // Each click branch records the fragment and the clicked view before doing its
                    // own work.
                    ViewClickHook.record(arrayOf(this, v))
                    karteClient.track(
                        AnalyticsEvent.TAP_LOCATION_SEARCH_CURRENT_LOCATION,
                        mapOf("view_id" to "OD-031")
                    )
                    // Case 0 of PeltaRiaObserverCoroutine reruns ScreenStartCoroutine each time
                    // the view lifecycle reaches STARTED.
                    lifecycleScope.launch(block = PeltaRiaObserverCoroutine(this, 0))
                }
            }

            2 -> {
                val v = p1 as View
                fragment.run {
                    ViewClickHook.record(arrayOf(this, v))
                    karteClient.track(
                        AnalyticsEvent.TAP_LOCATION_SEARCH_MAP,
                        mapOf("view_id" to "OD-031")
                    )
                    // The navigation target is the registry owner found from the clicked view, not
                    // one taken from the fragment.
                    v.findRegistryOwner().navigate(MapFocusEvent(true))
                }
            }

            3 -> {
                val prediction = p1 as AutocompletePrediction
                fragment.run {
                    // getPrimaryText(null) returns the text without style spans, and toString
                    // flattens it for the tracked title.
                    karteClient.track(
                        AnalyticsEvent.TAP_LOCATION_SEARCH_SEARCH_LIST_ITEM,
                        mapOf(
                            "title" to prediction.getPrimaryText(null).toString(),
                            "ID" to prediction.placeId,
                            "from_view_id" to "OD-031"
                        )
                    )
                    // Only the place id is passed on; the prediction object itself is not kept.
                    searchViewModel.selectPlace(prediction.placeId)
                }
            }

            4 -> {
                val place = p1 as RoutePlace
                fragment.run {
                    searchViewModel.search(place.name.toString())
                    unusedFlag = true
                }
            }

            // A null location skips both steps; otherwise it is stored through LocationHelper
            // first and then set as the current location, because also hands the same item on to
            // let.
            5 -> {
                (p1 as Location?)?.also { item ->
                    LocationHelper.store(item, false)
                }?.let { item ->
                    fragment.searchViewModel.setCurrentLocation(item)
                }
            }

            6 -> {
                val v = p1 as View
                fragment.run {
                    ViewClickHook.record(arrayOf(this, v))
                    runOnIdByAction(R.id.peltaRiaFragment, ActionLambda(26))
                }
            }

            7 -> {
                val v = p1 as View
                fragment.run {
                    ViewClickHook.record(arrayOf(this, v))
                    // The steps run in this order: clear the text, turn loading on, then search
                    // with null, so loading is on before the search starts.
                    binding.headerBinding.searchEditText.setText("")
                    searchViewModel.setLoading(true)
                    searchViewModel.search(null)
                }
            }

            else -> {
                // A null value passes the nullable cast and goes straight to setShowing.
                val it = p1 as Boolean?
                fragment.run {
                    binding.headerBinding.progressView.setShowing(it
                    )
                }
            }
        }
    }
}
