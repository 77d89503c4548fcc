/*
 * Suspending handlers that react to MapSelectFragment's pin state. A pin holder rebuilds the
 * bottom-sheet list and then expands the sheet. A new pin list or a new selected pin redraws the
 * map pins, each paired with the current value of the other state.
 */
package app.map.support

import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.MultiTypeAdapter
import app.map2.MapPinItem
import app.route.search.MapPinHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.databinding.FragmentMapSelectBinding
import zallato.`fun`.myroute.view.fragment.map.MapSelectFragment

class MapSelectCoroutine(val fragment: MapSelectFragment) {

    suspend fun onPinHolder(holder: MapPinHolder?) {
        // A null holder changes nothing, leaving the list and the sheet as they were.
        holder?.let {
            it.toString()
            h_2.D()
            (fragment.binding!! as FragmentMapSelectBinding).content.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext())
            (fragment.binding!! as FragmentMapSelectBinding).content.recyclerView.adapter = MultiTypeAdapter(
                it.pin,
                DropPinHeaderBindingInflater,
                MapSelectAdapterAction(fragment, 0)
            )

            // The sheet is expanded only after its list has an adapter.
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    suspend fun onPinList(pins: List<MapPinItem>) {
        // The selection is read as a snapshot at call time, so the redrawn pins keep the current
        // selection.
        fragment.baseMapFragment.showPins(pins, fragment.mapViewModel.selectedPin.state.value)
    }

    suspend fun onPinItem(pin: MapPinItem) {
        fragment.baseMapFragment.showPins(fragment.mapViewModel.pins.state.value, pin)
    }
}
