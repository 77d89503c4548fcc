/*
 * Handles values collected for the search fragment, with kind choosing how each value is read.
 * Kind 0 expects an optional search history entry: it turns the entry into a Places result, starts
 * a search with it and then clears the selected history. Any other kind expects a search UI state:
 * it shows a network error dialog when the state asks for one and then resets the state to
 * NoAction, so the same action is not acted on again.
 */
package app.map.support

import app.core.showCommonDialogForFragmentWithDefaults
import app.altarix.AltaRixSearchUiState
import app.altarix.NetworkErrorAction
import app.altarix.NoAction
import app.rank.SpotPlace
import app.search.MapSearchHistory
import com.google.android.libraries.places.api.model.Place
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PeltaRiaFlowCollector(
    private val kind: Int,
    private val fragment: AltaRixSearchFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null entry is skipped, while a value of another type throws
                // ClassCastException.
                value as MapSearchHistory?
                if (value != null) {
                    val place =
                        Place.builder().setDisplayName(value.name).setLocation(value.latLng).setId(value.placeId)
                            .build()
                    val spot = SearchResult.PlaceResult(
                        place = SpotPlace(place = place),
                        mobPointCd = value.mobPointCd,
                        trsType = value.trsType,
                        trsFacilityType = value.trsFacilityType,
                    )
                    fragment.startSearch(spot)
                    fragment.peltaRiaViewModel.selectedHistory.l(null)
                }
            }
            else -> {
                // This is a non-null cast, so a null or a value of another type throws here.
                val data = value as AltaRixSearchUiState
                when (data.action) {
                    is NetworkErrorAction -> {
                        showCommonDialogForFragmentWithDefaults(
                            fragment = fragment,
                            message = fragment.getString(R.string.ma_network_error_title),
                            positiveButtonText = fragment.getString(R.string.dialog_ok_button),
                        )
                    }

                    NoAction -> { /*no-op*/
                    }
                }
                // The old state is ignored and replaced by a new one built from the action alone.
                fragment.peltaRiaViewModel.uiState.update { _ ->
                    AltaRixSearchUiState(
                        action = NoAction
                    )
                }
            }
        }
    }
}
