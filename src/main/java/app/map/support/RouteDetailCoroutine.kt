/*
 * Suspending steps for RouteDetailFragment: logging a route-guide analytics event, moving the map
 * camera, and collecting the view model's details and states flows. The WhenResumed and
 * WhenStarted variants run the collectors only while the view lifecycle is in that state.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsEvent
import app.callback.FragmentCallback
import app.flow.MappedFlow
import app.map.camera.CameraCallback
import app.tracking.trackEvent
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

class RouteDetailCoroutine(val fragment: RouteDetailFragment) {

    suspend fun observeRouteGuideFlag() {
        // Reads only the first mapped value and logs the event only when it is true; a flow that
        // ends empty logs nothing.
        MappedFlow(fragment.viewModel.routeGuideFlag, 14).firstOrNull()?.let { routeGuideFlag ->
            if (routeGuideFlag) trackEvent(AnalyticsEvent.APP_MAP_ROUTE_GUIDE)
        }
    }

    suspend fun moveCameraToRoute() {
        // baseMapFragment!! throws if the map fragment is not set.
        fragment.baseMapFragment!!.moveCameraAsync(FragmentCallback(fragment, 17), CameraCallback(0))
    }

    suspend fun collectDetails() {
        // collectLatest cancels unfinished handling of an earlier value when a newer one arrives.
        fragment.viewModel.details.collectLatest(RouteDetailCollector(fragment, 1)::collect)
    }

    suspend fun collectDetailsWhenResumed() {
        // With no view lifecycle owner this returns at once. Otherwise collection restarts on each
        // resume, is cancelled when the lifecycle leaves RESUMED, and the call suspends until the
        // lifecycle is destroyed.
        fragment.viewLifecycleOwnerLiveData.value?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collectDetails()
        }
    }

    suspend fun collectStates() {
        fragment.viewModel.states.collectLatest(RouteDetailCollector(fragment, 2)::collect)
    }

    suspend fun collectStatesWhenStarted() {
        // Same pattern as the resumed variant, but it stays active from STARTED onward, including
        // while paused.
        fragment.viewLifecycleOwnerLiveData.value?.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectStates()
        }
    }
}
