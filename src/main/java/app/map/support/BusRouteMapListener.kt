/*
 * Handles map events for the bus-route map screen. A long press starts reverse geocoding of the
 * pressed point unless a marker that is not a drop pin is selected. Map load wires the control and
 * current-location buttons and starts a collector tied to the view lifecycle. Both handlers reach
 * the fragment's binding or view model when the map calls back, so the fragment's view must still
 * exist then, or the `!!` on binding throws.
 */
package app.map.support

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.map2.DropPin
import app.map2.MapPinItem
import app.route.search.ReverseGeocodeLambda
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.databinding.MapControlButtonsBinding
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import kotlinx.coroutines.launch

/**
 * Listener class used in [BusRouteMapFragment].
 */
class BusRouteMapListener(private val fragment: BusRouteMapFragment): OnMapLoadedCallback, OnMapLongClickListener {
    override fun onMapLongClick(lng: LatLng) {
        val viewModel = fragment.viewModel
        val pos = lng!!
        // If a marker other than a drop pin is selected, no pin is dropped
        val selectedMarker = viewModel.kSelectedMarker.value
        // A null selection or a selected DropPin lets the press continue, so long-pressing while a
        // dropped pin is selected still geocodes the new point.
        if(selectedMarker != null && selectedMarker.data !is DropPin) {
            return
        }

        // Runs in viewModelScope, so the geocoding survives view recreation and is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch(block = ReverseGeocodeLambda(viewModel, pos))
    }

    override fun onMapLoaded() {
        val controlButton = (fragment.binding!!.content as MapControlButtonsBinding).controlButton as ImageView
        controlButton.setOnClickListener(BusRouteMapClickHandler(fragment, 0)::invoke)

        fragment.mapFragment?.setLocationButton(
            (fragment.binding!!.content as MapControlButtonsBinding).currentLocationButton as ImageView,
            View.OnClickListener { fragment.mapFragment?.setMyLocation(true) }
        )

        // The view lifecycleOwner's scope cancels this collection when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch { BusRouteMapCollector2(1, fragment)() }
    }
}
