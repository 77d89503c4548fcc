package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Flow collections of [MainMapFragment]. The odd kinds and the last one run the kind
 * before them while the view is at least STARTED.
 */
private class MainMapFlowTask(
    private val kind: Int, private val fragment: MainMapFragment
) {
    /**
     * Collecting kinds suspend until cancelled; kind 8 returns once setUpMap returns.
     */
    suspend fun run() {
        when (kind) {
            // collectLatest cancels a handler still running when a newer value arrives.
            0 -> fragment.mapViewModel.bottomData.collectLatest(fragment::handleBottomSheetData)

            // repeatOnLifecycle cancels the inner collection when the view drops below STARTED and
            // starts a fresh one when it comes back, so nothing is handled while stopped.
            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainMapFlowTask(0, fragment).run() // bottom sheet data
            }

            2 -> fragment.mapViewModel.dataLoadingState.collectLatest {
                fragment.handleDataLoadingState(it)
            }

            3 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainMapFlowTask(2, fragment).run() // data loading state
            }

            4 -> fragment.mapViewModel.dialogEvent.collectLatest {
                fragment.showDialog(it)
            }

            5 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainMapFlowTask(4, fragment).run() // dialogs
            }

            6 -> coroutineScope {
                val viewModel = fragment.mapViewModel
                // Each run makes a new eagerly started StateFlow in a scope that ends with this
                // collection, starting at false so no dialog shows before the upstream emits;
                // equal values in a row reach the collector only once.
                viewModel.permissionHandler.showLocationPermissionDialog.stateIn(
                    this, SharingStarted.Eagerly, false
                ).collect { shouldShow ->
                    if (shouldShow) {
                        fragment.showLocationPermissionDialog()
                    }
                }
            }

            7 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainMapFlowTask(6, fragment).run() // location permission dialog
            }

            // Throws if mapFragment is null; two separate MainMapCallback instances are passed.
            8 -> fragment.mapFragment!!.setUpMap(MainMapCallback(fragment), MainMapCallback(fragment))

            9 -> fragment.mapViewModel.bottomSheetSection.collectLatest {
                fragment.handleBottomSheetSection(it)
            }

            10 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainMapFlowTask(9, fragment).run() // bottom sheet section
            }

            11 -> fragment.mapViewModel.switchMapWithPosition.collectLatest {
                fragment.handleSwitchMapWithPosition(it)
            }

            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainMapFlowTask(11, fragment).run()
            }
        }
    }
}
