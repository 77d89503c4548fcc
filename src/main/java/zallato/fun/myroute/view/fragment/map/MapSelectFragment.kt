/*
 * Lets the user pick a point on an embedded map. The child BaseMapFragment is looked up first, and
 * its click hooks send taps to MapViewModel.selectPosition. When the view model's finish flow
 * emits, that value is set as the "map_select_address" nav result and the screen pops. The view
 * model's bottomSheetState flow drives the sheet directly. The "mustTouch" view is toggled from
 * the map's click callback.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.binding.FragmentMapSelectBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import viewbinding.MapViewBindingFragment
import kotlinx.coroutines.launch
import app.route.search.MapViewModel
import app.events.AnalyticsEvent
import app.ui8.ThemeAttrs
import app.ui8.setNavResult
import app.map.support.MapSelectFragmentArgs

@AndroidEntryPoint
class MapSelectFragment :
    MapViewBindingFragment<FragmentMapSelectBinding>(FragmentMapSelectBinding::inflate) {

    /**
     * Assigned in onViewCreated; reading it earlier throws. The same applies to
     * bottomSheetBehavior.
     */
    lateinit var baseMapFragment: BaseMapFragment
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    val navArgs: MapSelectFragmentArgs by navArgs()
    val mapViewModel by viewModels<MapViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setting(mapViewModel)
        baseMapFragment =
            childFragmentManager.findFragmentById(R.id.selectMapContainer) as BaseMapFragment
        baseMapFragment.show = false
        mapViewModel.loadInitialPosition()
        // Waits until STARTED before handling finish, so the result and the pop don't run while
        // the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            mapViewModel.finish.collect {
                // The opener (the place search) reads the chosen point under this key.
                setNavResult("map_select_address", it)
                findNavController().popBackStack()
            }
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout.bottomSheet)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state is applied directly to the sheet. This collector has no STARTED
            // gate and stops when the view is destroyed.
            mapViewModel.bottomSheetState.collect { bottomSheetBehavior.state = it }
        }
        // Hidden at the start; only the map click callback below shows it again, using the boolean
        // it passes.
        binding.bottomSheetLayout.mustTouch.isVisible = false
        baseMapFragment.onMapClick = mapViewModel::selectPosition
        baseMapFragment.onMapClickCallback = {
            binding.bottomSheetLayout.mustTouch.isVisible = it
        }
        // Runs after the map hooks are set, so the click handlers are already attached when the
        // lookup starts.
        mapViewModel.startAddressLookup()
    }

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_SELECT_FROM_MAP)
    }
}
