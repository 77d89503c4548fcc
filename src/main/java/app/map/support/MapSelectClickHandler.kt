/*
 * Handles clicks on the map select screen by caseIndex. Case 0, the route button, records the
 * click, turns the current query result into a RoutePlace or null, and returns it under
 * "map_select_address" before calling n() on the nav controller; outside map select mode it first
 * shows an error dialog instead when the selected pin is already among the spots. Any other index
 * reads the MapPinItem in a marker's tag and launches RouteMapSuspendLambda case 7 in the view
 * model scope.
 */
package app.map.support

import android.view.View
import androidx.lifecycle.viewModelScope
import app.core.navController
import app.core.showCommonDialog
import app.route.search.RouteMapSuspendLambda
import app.tracking.ClickTracker
import app.ui.setNavResult
import com.google.android.gms.maps.model.Marker
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.adapter.map.MapPinItem
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.view.fragment.map.MapSelectFragment
import kotlinx.coroutines.launch

/** 地図選択画面のクリック処理（0: ルートボタン、それ以外: マーカー） */
class MapSelectClickHandler(
    private val fragment: MapSelectFragment,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val view = p1 as View
                ClickTracker.onClick(arrayOf<Any>(fragment, view))
                // A null query gives a null RoutePlace, which is still sent as the result.
                val selected = fragment.mapViewModel.queryState.value
                val routePlace =
                    if (selected != null) {
                        RoutePlace(
                            selected.pos.latitude,
                            selected.pos.longitude,
                            selected.address,
                        )
                    } else {
                        null
                    }
                val isMapSelectModeValue =
                    fragment.selectViewModel.value.isMapSelectMode
                // In map select mode the duplicate check is skipped and the place is returned at
                // once.
                if (isMapSelectModeValue) {
                    setNavResult(
                        fragment,
                        "map_select_address",
                        routePlace,
                    )
                    navController(fragment).n()
                } else {
                    val viewModel = fragment.mapViewModel
                    // Only the selected pin, not the query result, is compared with spotsState,
                    // using the pin type's equals; for example, if spotsState already holds that
                    // pin, the dialog shows and no result is set.
                    val queryState = viewModel.queryFlow.selectedPin.value
                    var isAlreadySelectedMapPin = false
                    if (queryState != null) {
                        isAlreadySelectedMapPin =
                            viewModel.spotsState.value
                                .contains(
                                    /* element = */ queryState
                                )
                    }
                    // On a duplicate the screen stays open and nothing is written to the
                    // navigation result.
                    if (isAlreadySelectedMapPin) {
                        showCommonDialog(
                            fragment,
                            message = fragment.getString(
                                R.string.map_is_select_mode_same_location_error
                            ),
                            positiveButtonLabel = fragment.getString(
                                R.string.dialog_ok_button
                            ),
                            styleResId = R.style.Theme_Myroute_Dialog_CommonAlert,
                        )
                    } else {
                        setNavResult(
                            fragment,
                            "map_select_address",
                            routePlace,
                        )
                        navController(fragment).n()
                    }
                }
                return Unit
            }
            else -> {
                val marker = p1 as Marker
                val viewModel = fragment.mapViewModel
                // A marker whose tag is null or not a MapPinItem throws here before anything is
                // launched.
                val pin = marker.tag as MapPinItem
                // The work runs in the view model's scope, so it continues after the click returns
                // and is cancelled with the view model.
                viewModel.viewModelScope.launch(
                    block = RouteMapSuspendLambda(viewModel, pin, 7),
                )
                return Unit
            }
        }
    }
}
