/*
 * Holds the spot detail screen state. The defaults describe an empty screen that is not loading,
 * shows the map, and has no position, distance or marker.
 */
package app.dalvonia

import app.facility.ui.Row as DetailRow
import com.google.android.gms.maps.model.LatLng

data class DalvoNiaDetailUiState(

    val isLoading: Boolean = false,

    val name: String = "",

    val address: String = "",

    val rating: Float = 0f,
    val rowItems: List<DetailRow> = emptyList(),
    val showMap: Boolean = true,
    val latLng: LatLng? = null,
    val distance: String? = null,
    val markerIcon: Int? = null
)
