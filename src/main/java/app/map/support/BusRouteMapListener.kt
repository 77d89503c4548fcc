package app.map.support

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.map2.DropPin
import app.map2.MapPinItem
import app.maps.listener.MapLoadedListener
import app.maps.listener.MapLongClickListener
import app.route.search.ReverseGeocodeLambda
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.databinding.MapControlButtonsBinding
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import kotlinx.coroutines.launch

/**
 * Listener class used in [BusRouteMapFragment].
 */
class BusRouteMapListener(private val fragment: BusRouteMapFragment): MapLoadedListener, MapLongClickListener {
    override fun onPositionSelected(lng: LatLng?) {
        val viewModel = fragment.viewModel
        // Throws NullPointerException if no position is passed.
        val pos = lng!!
        // If a marker other than a drop pin is selected, no pin is dropped
        val selectedMarker = viewModel.selectedMarker.value as MapPinItem?
        if(selectedMarker != null && selectedMarker.data !is DropPin) {
            return
        }

        // Runs in viewModelScope, so the reverse geocode is not cancelled when the fragment view
        // is destroyed.
        viewModel.viewModelScope.launch(block = ReverseGeocodeLambda(viewModel, pos))
    }

    override fun bindListeners() {
        // Throws ClassCastException unless the binding content is a MapControlButtonsBinding.
        val controlButton = (fragment.binding!!.content as MapControlButtonsBinding).controlButton as ImageView
        controlButton.setOnClickListener(BusRouteMapClickHandler(fragment, 0))

        fragment.mapFragment?.setLocationButton(
            (fragment.binding!!.content as MapControlButtonsBinding).currentLocationButton as ImageView,
            BusRouteMapClickHandler(fragment, 1)
        )

        fragment.mapFragment?.onCameraMove = MapEventHandler(fragment, 4)

        // Must run after the view is created; the collector is cancelled when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = BusRouteMapCollector(1, fragment))
    }
}
