/*
 * Shows the my-station timetable as Compose content and tells the view model each time the screen
 * resumes. navArgs supplies linkId and direction. A tap tracker joins these with the header of the
 * view model's current UI state into one parameter map. That map is sent to the app's analytics
 * logger and to AppsFlyer, and an add-complete view is logged too when the tap enables the
 * station.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.events.AnalyticsEvent
import app.core2.AnalyticsTracker.logEvent
import app.di2.HiltBaseFragment
import app.fragment3.BusRouteNavigator
import com.appsflyer.AppsFlyerLib
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint
import app.departures.MyStationTimetableViewModel
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.busroute.BusRouteMapNavigator
import runtime.snapshot.ComposerArguments
import timetable2.TimetableContent
import timetable2.TimetableFragmentArgs

@AndroidEntryPoint
class TimetableFragment : HiltBaseFragment() {
    /**
     * Built when the fragment object is created, holding a reference to this fragment.
     */
    val navigator: BusRouteMapNavigator = BusRouteNavigator(this)

    val viewModel by viewModels<MyStationTimetableViewModel>()
    /**
     * Read lazily from the fragment's arguments bundle, and navArgs throws if that bundle is
     * missing when first accessed.
     */
    val args: TimetableFragmentArgs by navArgs()
    val mutex = Mutex()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(this.requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // The back, filter and ticket taps are the view model's actions, which the content's
                // collector (TimetableActionCollector) carries out.
                ComposerArguments(TimetableContent(this@TimetableFragment, 0))(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Launched in the view lifecycle scope, so any work still running is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onScreenResumed()
        }
    }

    private fun trackMystationTimetableTap(enable: Boolean) {
        // Reads the UI state value at tap time, so the event reflects the header currently shown;
        // linkName goes to line_name and nodeName to title.
        val lineName = viewModel.uiState.value.headerItem.linkName
        val route = viewModel.uiState.value.headerItem.nodeName
        // For a tap with enable true, the map holds five entries: title, ID from args.linkId,
        // enable true, line_name and direction from args.direction.
        val params = mapOf<String, Any>(
            "title" to route,
            "ID" to args.linkId,
            "enable" to enable,
            "line_name" to lineName,
            "direction" to args.direction,
        )
        logEvent("tap_mystation_timetable_mystation", params)
        // Only enabling logs the extra add-complete view, tagged with the route name; a tap with
        // enable false sends just the two tap events.
        if (enable) {
            logViewWithLocation(
                AnalyticsEvent.MYSTATION_ADD_COMPLETE,
                route
            )
        }
        // Sends a mutable copy of the same parameters, so the AppsFlyer event carries the same
        // values under its own event name.
        AppsFlyerLib.getInstance().logEvent(
            requireContext(),
            "_appsflyer_tap_mystation_timetable_mystation",
            params.toMutableMap()
        )
    }
}
