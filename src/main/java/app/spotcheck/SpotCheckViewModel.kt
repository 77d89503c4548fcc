/*
 * Keeps the spot-check screen state in one flow, which starts with no markers until updateState
 * fills the bottom sheet from a place-details result. With details, the sheet gets the address, a
 * rating parsed from text, and one row for each of website, phone number and opening hours that is
 * not blank. Without details, it falls back to the selected pin's address and empty values. Both
 * branches clear the loading flag.
 */
package app.spotcheck

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.facility.ui.Row as DetailRow
import app.facility.ui.FacilityField
import app.facility.ui.SectionType
import app.fragment2.SpotCheckFragmentArgs
import app.map2.MapPinItem
import app.rank.SpotDetailGoogleMapInfo
import app.dalvonia.DalvoNiaDetailUiState
import app.ticket8.RouteRepository
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SpotCheckViewModel(
    internal val bffRepository: RouteRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from the navigation arguments once, when the ViewModel is built.
     */
    val dalvoNiaItems = SpotCheckFragmentArgs.fromSavedStateHandle(savedStateHandle).dalvoNiaData

    internal var initialized = false

    /**
     * Starts with no markers and a pin for an empty DalvoNiaItem at a fixed coordinate.
     */
    internal val uiState = MutableStateFlow(
        SpotCheckUiState(
            sheetUiState = DalvoNiaDetailUiState(),
            markerPositions = emptyList(),
            selectedPin = MapPinItem(DalvoNiaItem(),
                LatLng(35.6809591, 139.7673068)
            )
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    fun updateState(
        detail: SpotDetailGoogleMapInfo?
    ) {
        if (detail != null) {
            // Rating text that is null or not a number becomes 0f; for example "4.2" gives 4.2f
            // and "n/a" gives 0f. Rows keep the order website, phone, hours, and the list holds
            // zero to three of them.
            uiState.update { currentState ->
                currentState.copy(
                    sheetUiState = currentState.sheetUiState.copy(
                        isLoading = false,
                        address = detail.formattedAddress.orEmpty(),
                        rating = detail.rating?.toFloatOrNull() ?: 0f,
                        rowItems = buildList<DetailRow> {
                            // 値がある項目のみ追加
                            detail.website.addLinkIfPresent(FacilityField.FACILITY_URL, R.drawable.ic_common_link, this)
                            detail.formattedPhoneNumber.addLinkIfPresent(FacilityField.TEL, R.drawable.ic_common_tel, this)
                            detail.weekdayText.addLinkIfPresent(FacilityField.OPEN, R.drawable.ic_common_open, this)
                        },
                    )
                )
            }
        } else {
            // Without details, the address comes from the selected pin, or is an empty string when
            // the pin has none.
            uiState.update { currentState ->
                currentState.copy(
                    sheetUiState = currentState.sheetUiState.copy(
                        isLoading = false,
                        address = uiStateFlow.value.selectedPin.address ?: "",
                        rating = 0f,
                        rowItems = emptyList(),
                    )
                )
            }
        }
    }

    /**
     * Appends a Field row keyed by the string itself when it is not null, empty or whitespace; for
     * example "   " adds nothing.
     */
    private fun String?.addLinkIfPresent(field: FacilityField, icon: Int?, list: MutableList<DetailRow>) {
        if (!isNullOrBlank()) {
            this?.let {
                list.add(
                    DetailRow(
                        type = SectionType.Field,
                        key = it,
                        icon = icon,
                        fieldsKey = field
                    )
                )
            }
        }
    }
}
