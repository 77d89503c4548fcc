/*
 * Builds the map-select screen's map listener as one object that implements both listener
 * interfaces. It is written as an extension function so that it can reach the fragment's view
 * model, binding and base map directly.
 */
package app.map.support

import androidx.lifecycle.lifecycleScope
import app.nav.findNavController
import app.maps.listener.g_2
import app.maps.listener.h_2
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.view.fragment.map.MapSelectFragment
import kotlinx.coroutines.launch

fun MapSelectFragment.mapSelectCallbacks(): h_2 =
    object : h_2, g_2 {
        override fun a(position: LatLng?) {
            // a() needs a non-null position; the !! throws when it receives null.
            mapViewModel.setDroppedPin(position!!)
        }

        // b() wires up the back and location controls and starts two collectors in the view
        // lifecycle scope, so both collectors end when the view is destroyed.
        override fun b() {
            binding.controls.backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            baseMapFragment.setLocationButton(
                binding.controls.currentLocationButton,
                onClickCallback = this@mapSelectCallbacks::onLocationButtonVisible
            )
            baseMapFragment.onCameraMove = this@mapSelectCallbacks::onCameraMove
            viewLifecycleOwner.lifecycleScope.launch {
                // Each new pin refreshes the bottom sheet first and then repositions the drop pin.
                baseMapFragment.mapViewModel.droppedPinLatLng.observeWhenStarted(this@mapSelectCallbacks) { pin ->
                    updateBottomSheet(pin)
                    positionDropPin()
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // A zoom change re-centres on the current pin without animation, capped at the new
                // zoom level; nothing moves while no pin is set.
                mapViewModel.zoom.observeWhenStarted(this@mapSelectCallbacks) { zoom ->
                    mapViewModel.droppedPinLatLng.value?.let {
                        moveToLatLng(
                            it,
                            animate = false,
                            maxZoom = ZoomStep(zoom.level)
                        )
                    }
                }
            }
        }
    }
