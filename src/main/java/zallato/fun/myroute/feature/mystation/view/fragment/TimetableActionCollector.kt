/*
 * Casts its two constructor values to the timetable fragment and its UI state, then acts on the
 * state's pending action. Depending on the action, it logs a tap event, navigates with the
 * fragment's own nav controller or with the controller of the BusRouteNavigator's fragment, or
 * opens the bus route map. Afterwards it replaces the action in the view model's state with
 * BrileRexRepository.a. Any other action kind does nothing except that reset. Values of other
 * types fail the casts.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.core2.AnalyticsTracker.trackEvent
import app.fragment3.BusRouteNavigator
import app.navigation.args.ActionGlobalToOperationStatusBottomSheet
import app.navigation.args.ActionGlobalToTicketDetailFragment
import app.ui8.EventLogger.logEventWithId as logTapEvent
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timetable.BrileRexRepository
import timetable.GoBack
import timetable.GoBusLocation
import timetable.GoDayOfWeek
import timetable.GoNotificationSettings
import timetable.GoOperationInfo
import timetable.GoTicketDetail
import timetable.GoToFilter
import timetable.TimetableUiState
import timetable2.ActionTimetableToTimetableFilterFragment

/**
 * app.about.compose.ActionSuspendLambda's kind 27, moved out: handles the my-station timetable's action (back,
 * operation status, filter, event bar, ticket, day tab, bus route map) and clears it. Its actions are the
 * timetable package's NavigationEvent kinds; the bus location screen's (timetablenav.ActionTimetableToBusLocation)
 * is in no file, and the event logs go to the analytics tracker.
 */
class TimetableActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as TimetableFragment
        when (val action = (target as TimetableUiState).action) {
            GoBack -> {
                // An empty node name becomes null, so the back tap is logged only when the header
                // has a name, but the back stack is popped either way.
                val title = fragment.viewModel.uiState.value.headerItem.nodeName.ifEmpty { null }
                if (title != null) {
                    logTapEvent("tap_mystation_timetable_back", title, fragment.args.nodeId)
                }
                fragment.findNavController().popBackStack()
            }
            is GoOperationInfo -> {
                val info = action.operationInfo
                // The line name is the link name of the first information entry, or empty when
                // there are no entries. For example, entries [A, B] give A's link name.
                val lineName = if (info.information.isNotEmpty()) info.information.first().linkName else ""
                val title = fragment.viewModel.uiState.value.headerItem.nodeName
                val params = mapOf(
                    "title" to title,
                    "line_name" to lineName,
                    "direction" to fragment.args.direction
                )
                params.toString()
                h_2.D()
                trackEvent("tap_mystation_timetable_trainstatus", params)
                // Operation status, notification settings and ticket detail navigate with the
                // controller of the navigator's fragment, not the timetable fragment's own
                // controller.
                val navigator = fragment.navigator as BusRouteNavigator
                navigator.fragment.findNavController().navigate(ActionGlobalToOperationStatusBottomSheet(info, null))
            }
            is GoToFilter -> {
                fragment.findNavController().navigate(
                    ActionTimetableToTimetableFilterFragment(fragment.args.nodeId, action.nodeName, action.linkName, fragment.args.direction)
                )
            }
            is GoNotificationSettings -> {
                val title = fragment.viewModel.uiState.value.headerItem.nodeName.ifEmpty { null }
                if (title != null) {
                    trackEvent("tap_mystation_timetable_eventbar", mapOf("title" to title))
                }
                val navigator = fragment.navigator as BusRouteNavigator
                navigator.fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_timetablefragment_to_push_setting))
            }
            is GoTicketDetail -> {
                val item = action.item
                logTapEvent("tap_mystation_timetable_ticket", item.name.toString(), item.cd.toString())
                val navigator = fragment.navigator as BusRouteNavigator
                val directions = ActionGlobalToTicketDetailFragment(item.cd.toString(), item, false, false, false)
                navigator.fragment.findNavController().navigate(directions)
            }
            is GoDayOfWeek -> {
                // action.index picks weekday (0), Saturday (1) or Sunday (2), and an index outside
                // 0..2 throws. With a null context, for example a detached fragment, the tab name
                // logged is null.
                val tabName = listOf(
                    fragment.context?.getString(R.string.tab_weekday_title),
                    fragment.context?.getString(R.string.tab_saturday_title),
                    fragment.context?.getString(R.string.tab_sunday_title)
                )[action.index]
                val params = mapOf("tab_name" to tabName)
                trackEvent("tap_mystation_timetable_dayofweek", params)
            }
            is GoBusLocation -> {
                val navigator = fragment.navigator as BusRouteNavigator
                navigator.openBusRouteMap(action.operationId, action.nodeId, action.startTime)
            }
            else -> Unit
        }
        // Because this reset runs after the when for every branch, including else, the same action
        // is not handled again while the state keeps it.
        fragment.viewModel.uiState.update { it.copy(action = BrileRexRepository.a) }
        return Unit
    }
}
