/*
 * Builds the place search's result list in Compose and routes its taps. Most rows pass a
 * PlaceSearchClick to the view model's click, and PeltaRiaClickHandler maps each event to a
 * fragment answer, a view model lookup or a navigation. History rows skip the view model and go
 * straight to PeltaRiaHistoryHandler. The three handler classes end in the fragment's
 * onSearchResult or onSpotSelected, wrapping history entries, map picks and nearby spots into
 * SearchResult variants. AltaRixSearchScreen reads uiState and popupState and picks a layout by
 * the state's type.
 */
package zallato.`fun`.myroute.view.fragment.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.altarix.NetworkErrorAction
import app.rank.SpotPlace
import app.route.search.Idle
import app.route.search.RemoveFavoriteContinuation
import app.route.search.SaveFavoriteContinuation
import app.search.MapSearchHistory
import app.spot.NearestSpotInfo
import app.spot.PoiSearch
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.data.repository.RoutePlace

/** A tap on the place search's list. */
sealed interface PlaceSearchClick {
    /** A place that needs no lookup: a POI, a my spot. */
    data class Result(val result: SearchResult) : PlaceSearchClick

    /** A place prediction, whose details are looked up first. */
    data class Prediction(val prediction: AutocompletePrediction) : PlaceSearchClick

    /**
     * The user's own position, which the view model resolves through selectCurrentLocation rather
     * than being answered at once.
     */
    data object CurrentLocation : PlaceSearchClick

    data object PickFromMap : PlaceSearchClick

    data object NearbyTraffic : PlaceSearchClick

    data object MoreHistory : PlaceSearchClick

    /**
     * The add row under the my spots, answered with no history entry to start from.
     */
    data object AddMySpot : PlaceSearchClick
}

/** The list's taps, as the view model hands them on: a place answers the opener, the rows open their screens. */
class PeltaRiaClickHandler(private val fragment: AltaRixSearchFragment) {
    /**
     * Result needs no lookup, so it goes straight to the fragment; Prediction and CurrentLocation
     * are first resolved by the view model; the three screen rows push destinations on the
     * fragment's nav controller; AddMySpot passes null to onSpotSelected.
     */
    fun onClick(event: PlaceSearchClick) {
        val viewModel = fragment.peltaRiaViewModel
        when (event) {
            is PlaceSearchClick.Result -> fragment.onSearchResult(event.result)
            is PlaceSearchClick.Prediction -> viewModel.selectPrediction(event.prediction)
            PlaceSearchClick.CurrentLocation -> viewModel.selectCurrentLocation()
            PlaceSearchClick.PickFromMap -> fragment.findNavController().navigate(R.id.mapSelectFragment)
            PlaceSearchClick.NearbyTraffic -> fragment.findNavController().navigate(R.id.mainMapNearbyTrafficFragment)
            PlaceSearchClick.MoreHistory -> fragment.findNavController().navigate(R.id.moreHistoryFragment)
            PlaceSearchClick.AddMySpot -> fragment.onSpotSelected(null)
        }
    }
}

/** The search history's places, from the list and from the history screen (its item, guide and add answers). */
class PeltaRiaHistoryHandler(private val fragment: AltaRixSearchFragment) {
    fun onHistory(history: MapSearchHistory) {
        // Rebuilds a Place from the stored name, location and place id, so a history tap takes the
        // same PlaceResult path as a fresh search; the transit fields travel beside the Place
        // rather than in it.
        val place = Place.builder().setDisplayName(history.name).setLocation(history.latLng).setId(history.placeId).build()
        fragment.onSearchResult(
            SearchResult.PlaceResult(SpotPlace(place), mobPointCd = history.mobPointCd, trsType = history.trsType, trsFacilityType = history.trsFacilityType)
        )
    }

    /**
     * The history screen's item and guide answers both end up as the same onHistory call.
     */
    fun onPoiItemHandler(history: MapSearchHistory) = onHistory(history)

    fun onPoiHandler(history: MapSearchHistory) = onHistory(history)

    /**
     * Unlike the list's own add row, which passes null, this hands the tapped entry to
     * onSpotSelected.
     */
    fun onAddSearchResultHandler(history: MapSearchHistory) = fragment.onSpotSelected(history)
}

/** The places that the map select and the nearby traffic screens answer with. */
class AddressResultHandler(private val fragment: AltaRixSearchFragment) {
    /** The point picked on the map; none picked leaves the search open. */
    fun onMapSelectAddress(place: RoutePlace?) {
        // A null place returns before onSearchResult, so the search screen stays as it was.
        place ?: return
        fragment.onSearchResult(SearchResult.RoutePlaceResult(place))
    }

    fun onNearbyAddress(spot: NearestSpotInfo) {
        fragment.onSearchResult(SearchResult.SpotInfoResult(spot))
    }
}

/**
 * The place search's list below its keyword field: while searching a progress; a keyword's POIs and place predictions
 * (or that none matched); before a keyword the current location, the map, the nearby traffic, the my spots and the recent
 * history.
 */
@Composable
fun AltaRixSearchScreen(
    fragment: AltaRixSearchFragment,
    clickHandler: PeltaRiaClickHandler,
    historyHandler: PeltaRiaHistoryHandler,
    onResultHandler: AddressResultHandler,
    searchHandler: PeltaRiaHistoryHandler,
) {
    val viewModel = fragment.peltaRiaViewModel
    val state = viewModel.uiState.collectAsState().value
    // The dialog is drawn over whichever list follows; both dismissing and OK call onPopupShown,
    // so it stays until the view model changes the popup's action.
    if (viewModel.popupState.collectAsState().value.action == NetworkErrorAction) {
        AlertDialog(
            onDismissRequest = viewModel::onPopupShown,
            confirmButton = { TextButton(onClick = viewModel::onPopupShown) { Text(stringResource(R.string.dialog_ok_button)) } },
            text = { Text(stringResource(R.string.ma_network_error_title)) },
        )
    }
    when (state) {
        // SaveFavoriteContinuation is the searching state: a centred spinner fills the screen and
        // no list is drawn.
        SaveFavoriteContinuation -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is RemoveFavoriteContinuation -> LazyColumn(Modifier.fillMaxSize()) {
            // trafficSpotList may be null, hence orEmpty; filterIsInstance keeps only PoiSearch
            // entries and silently drops any other element type.
            val pois = state.trafficSpotList.orEmpty().filterIsInstance<PoiSearch>()
            val predictions = state.allSpotList.filterIsInstance<AutocompletePrediction>()
            // The message appears only when both lists are empty; for example 0 POIs and 2
            // predictions shows the two prediction rows and no message.
            if (pois.isEmpty() && predictions.isEmpty()) {
                item { Text(stringResource(R.string.place_search_empty), Modifier.padding(16.dp)) }
            }
            // POIs are listed before the place predictions.
            items(pois) { poi ->
                PlaceRow(poi.name, poi.address) { viewModel.click(PlaceSearchClick.Result(SearchResult.TrafficSpotInfoResult(poi))) }
            }
            items(predictions) { prediction ->
                PlaceRow(prediction.getPrimaryText(null).toString(), prediction.getSecondaryText(null)?.toString()) {
                    viewModel.click(PlaceSearchClick.Prediction(prediction))
                }
            }
        }
        is Idle -> LazyColumn(Modifier.fillMaxSize()) {
            if (state.fields.showCurrentLocation) {
                item { ActionRow(R.string.map_search_my_spot_now_place) { viewModel.click(PlaceSearchClick.CurrentLocation) } }
            }
            item { ActionRow(R.string.map_search_my_spot_select_map) { viewModel.click(PlaceSearchClick.PickFromMap) } }
            item { ActionRow(R.string.map_search_my_spot_nearby) { viewModel.click(PlaceSearchClick.NearbyTraffic) } }
            // The whole my spots block (header, spots, add row) is shown only when showMySpot is
            // set.
            if (state.fields.showMySpot) mySpots(state.mySpots.filterIsInstance<MySpot>()) { viewModel.click(it) }
            // The history header is shown even when there are no history entries.
            item { Header(R.string.map_search_my_spot_history) }
            // History rows call historyHandler directly instead of going through viewModel.click.
            items(state.history.filterIsInstance<MapSearchHistory>()) { history ->
                PlaceRow(history.name, null) { historyHandler.onHistory(history) }
            }
            item { ActionRow(R.string.map_search_my_spot_more_history) { viewModel.click(PlaceSearchClick.MoreHistory) } }
        }
    }
}

/**
 * Emits a header, one row per spot and the add row into the caller's LazyColumn; taps go to
 * onClick so the caller decides where events go.
 */
private fun LazyListScope.mySpots(spots: List<MySpot>, onClick: (PlaceSearchClick) -> Unit) {
    item { Header(R.string.ma_common_my_spot) }
    items(spots) { spot ->
        val name = spot.label ?: when (spot.category) {
            MySpotCategory.HOME -> stringResource(R.string.my_spot_home)
            MySpotCategory.OFFICE -> stringResource(R.string.my_spot_office)
            else -> spot.spotAddress
        }
        PlaceRow(name, spot.spotAddress) { onClick(PlaceSearchClick.Result(SearchResult.MySpotResult(spot))) }
    }
    item { ActionRow(R.string.ma_map_search_my_spot_add) { onClick(PlaceSearchClick.AddMySpot) } }
}

@Composable
private fun Header(title: Int) {
    Text(stringResource(title), Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleSmall)
}

@Composable
private fun ActionRow(title: Int, onClick: () -> Unit) {
    Text(
        stringResource(title),
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 14.dp),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.primary,
    )
    HorizontalDivider()
}

@Composable
private fun PlaceRow(name: String, address: String?, onClick: () -> Unit) {
    // Column is written fully qualified because it is not imported here.
    androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 10.dp)) {
        Text(name, style = MaterialTheme.typography.bodyLarge)
        if (!address.isNullOrEmpty()) Text(address, style = MaterialTheme.typography.bodySmall)
    }
    HorizontalDivider()
}
