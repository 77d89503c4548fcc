package zallato.`fun`.myroute.feature.mystation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.events.AnalyticsEvent
import analytics.logEvent
import com.appsflyer.AppsFlyerLib
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint
import app.departures.MyStationTimetableViewModel
import javax.inject.Inject
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import navigation.BusRouteMapNavigator
import timetable2.TimetableContent
import timetable2.TimetableFragmentArgs

@AndroidEntryPoint
class TimetableFragment : Fragment() {
    @Inject
    lateinit var externalActions: BusRouteMapNavigator

    private val viewModel by viewModels<MyStationTimetableViewModel>()
    private val navArgs: TimetableFragmentArgs by navArgs()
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
                // A bus route tap passes enable = false, so this path never sends the add-complete
                // screen view.
                TimetableContent(
                    onBackClick = {
                        findNavController().popBackStack()
                    },
                    onFilterClick = {
                        findNavController()
                            .navigate(R.id.timetableFilterFragment)
                    },
                    onBusRouteDetailClick = { ticketId ->
                        externalActions.navigateTicketDetailFromHistory(ticketId)
                        trackMystationTimetableTap(false)
                    },
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs in the view's scope, so the work is cancelled if the view is destroyed before it
        // finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onScreenResumed()
        }
    }

    /**
     * Sends the same parameters to both analytics and AppsFlyer. The completion screen view is
     * logged only when enable is true.
     */
    private fun trackMystationTimetableTap(enable: Boolean) {
        // Reads the current state values at tap time, not values captured when the content was
        // built.
        val lineName = viewModel.timetable.state.value.line.name
        // A missing title becomes "", because the parameter map holds only non-null values.
        val route = viewModel.title.state.value ?: ""
        val params = mapOf<String, Any>(
            "title" to route,
            "ID" to navArgs.lineId,
            "enable" to enable,
            "line_name" to lineName,
            "direction" to navArgs.direction,
        )
        logEvent("tap_mystation_timetable_mystation", params)
        if (enable) {
            logViewWithLocation(
                AnalyticsEvent.MYSTATION_ADD_COMPLETE,
                route
            )
        }
        // AppsFlyer gets a mutable copy of the same parameters rather than the map logged above.
        AppsFlyerLib.getInstance().logEvent(
            requireContext(),
            "_appsflyer_tap_mystation_timetable_mystation",
            params.toMutableMap()
        )
    }
}
