/*
 * Reverse-geocodes a coordinate and shows it as the bus route map's single dropped pin. The
 * fetched address becomes the pin's label, or the coordinate text when the address is empty. That
 * label then flows, in order, to the selected marker, the marker list (as its only item) and the
 * text state.
 */
package app.route.search

import app.map2.DropPin
import app.map2.MapPinItem
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class ReverseGeocodeLambda(
    private val mapViewModel: BusRouteMapViewModel,
    private val latLng: LatLng
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val address = mapViewModel.facilitySearchRepository.fetchAddress(
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        // 住所が取れなかった場合は緯度経度を表示する
        val text = address.ifEmpty {
            // Six decimals with a US locale, so the decimal separator is a dot: 35.5, 139.25
            // becomes 35.500000,139.250000.
            String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude)
        }
        val item = MapPinItem(
            DropPin(latLng, text),
            latLng,
            MapPinItem.ResPair(
                R.drawable.ic_map_pin_status_on_coupon_off_category_selected,
                R.drawable.ic_map_pin_status_on_coupon_off_category_selected
            )
        )
        mapViewModel.kSelectedMarker.emit(item)
        mapViewModel.markers.emit(listOf(item))
        mapViewModel.textState.emit(text)
    }
}
