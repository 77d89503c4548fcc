/*
 * Connects the route edit fragment to the map. setupObservers sets the selection callback and
 * starts three collectors, and onMapClick asks the view model to reveal a drop pin at the tapped
 * point. Pins arriving on the dropPin flow are turned into selected places by the third collector.
 * Each collector runs only while the view is at least STARTED.
 */
package app.map.support

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
import com.google.android.gms.maps.model.LatLng
import app.map2.DropPin
import zallato.`66`.RouteEditFragment
import kotlinx.coroutines.launch

class RouteEditMapListener(
    private val fragment: RouteEditFragment
) : OnMapLoadedCallback, OnMapLongClickListener {

    override fun setupObservers() {
        fragment.run {
            baseMapFragment.selectionCallback = HomeNodeReopenBackHandler(fragment, 1)

            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // starts it again on return, so events are not handled while the view is stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    routeEditViewModel.events.collect { event ->
                        HomeNodeReopenBackHandler.handleEvent(event)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    routeEditViewModel.loading.collect { loading ->
                        binding.routeSearchProgress.isVisible = loading

                        // When loading ends, the view model is told through completeLoading, after
                        // the progress indicator has been hidden.
                        if (!loading) {
                            routeEditViewModel.completeLoading()
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.dropPin.collect { pin ->
                        if (pin == null) return@collect
                        // preSelectedResult is cleared before the selection update, so it does not
                        // hold the previous pin's result while the update runs. It is set again at
                        // the end.
                        preSelectedResult = null
                        // The id and name are built from the coordinates. For example, lat 35.1
                        // and lon 136.9 give the id "35.1,136.9" and the name "（35.1, 136.9）" with
                        // full-width brackets.
                        val advanceResult = AdvanceResult(
                            placeId = "${pin.lat},${pin.lon}",
                            type = PlaceAutocompleteType.DROP_PIN,
                            name = "（${pin.lat}, ${pin.lon}）",
                            province = "",
                            city = ""
                        )
                        val selected = baseMapFragment.selectedPlaceItemList
                        val last = selected.lastOrNull()
                        // If the last selected item is missing or is not a drop pin, the new pin
                        // is appended. Otherwise it replaces that last drop pin at the same index,
                        // so repeated pins never stack at the end.
                        if (last == null || last.data !is DropPin) {
                            baseMapFragment.addSelectedItem(selected.size, pin)
                            // setupObjects is filled only when it is null or empty, using the list
                            // as it stands after this addition.
                            if (setupObjects.isNullOrEmpty())
                                setupObjects = baseMapFragment.selectedPlaceItemList
                            onSelectionChanged(baseMapFragment.selectedPlaceItemList)
                        } else {
                            val index = selected.lastIndex
                            baseMapFragment.removeMapItem(index)
                            baseMapFragment.addSelectedItem(index, pin)
                            onSelectionChanged(baseMapFragment.selectedPlaceItemList)
                        }
                        preSelectedResult = advanceResult
                    }
                }
            }
        }
    }

    override fun onMapClick(pos: LatLng?) {
        val viewModel = fragment.viewModel
        // pos is forced non-null, so a null position throws here.
        val position = pos!!
        // A new pin is only placed while there is no pin yet or the first one is a drop pin
        val first = viewModel.pins.items.value?.firstOrNull()
        if (first != null && first.data !is DropPin) {
            return
        }
        // revealDropPin runs in the view model's scope, so it is not cancelled with the view's
        // lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.revealDropPin(position)
        }
    }
}
