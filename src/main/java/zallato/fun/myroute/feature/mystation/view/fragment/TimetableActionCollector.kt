package zallato.`fun`.myroute.feature.mystation.view.fragment

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import animation.CommonHelpers
import app.benefit.ui.CollectRouteMapStateBlock
import app.core2.AnalyticsTracker.trackEvent
import app.dispatch4.MapBuilder2
import app.fragment3.BusRouteNavigator
import app.navigation.args.ActionGlobalToOperationStatusBottomSheet
import app.ui8.EventLogger.logEventWithId as logTapEvent
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogHolder
import navgraph.MainNavDirections
import timetable.TimetableAction
import timetable.TimetableUiState
import timetablenav.ActionTimetableToBusLocation

/**
 * app.about.compose.ActionSuspendLambda's kind 27, moved out as it stands: handles the my-station timetable's
 * action (back, bus location, operation status, filter, event bar, ticket, day tab, bus route map) and clears it.
 * It stays outside the build: TimetableFragment is outside the build, and no file holds timetable.TimetableAction,
 * timetablenav.ActionTimetableToBusLocation, app.dispatch4.MapBuilder2, logging.LogHolder or
 * navgraph.MainNavDirections.
 */
class TimetableActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as TimetableFragment
        when (val action = (target as TimetableUiState).action) {
            TimetableAction.Back -> {
                val title = fragment.viewModel.header.title.value
                // The back tap is logged only when a header title is known. The pop happens either
                // way.
                if (title != null) {
                    logTapEvent("tap_mystation_timetable_back", title, fragment.args.nodeId)
                }
                fragment.findNavController().popBackStack()
            }
            is TimetableAction.BusLocation -> {
                val directions = ActionTimetableToBusLocation(
                    fragment.args.nodeId,
                    action.nodeName,
                    action.lineName,
                    action.direction
                )
                fragment.findNavController().navigate(directions)
            }
            is TimetableAction.OperationInfo -> {
                val info = action.info
                // The line name is empty when the operation info has no entries. Otherwise it is
                // the first entry's link name.
                val lineName = if (info.information.isNotEmpty()) info.information.first().linkName else ""
                val title = fragment.viewModel.header.title.value ?: ""
                val params = mapOf(
                    "title" to title,
                    "line_name" to lineName,
                    "direction" to fragment.args.direction
                )
                params.toString()
                h_2.D()
                trackEvent("tap_mystation_timetable_trainstatus", params)
                val navigator = fragment.navigator as BusRouteNavigator
                // The operation status sheet is opened through the navigator's own fragment, not
                // through this fragment's controller.
                navigator.fragment.findNavController().navigate(ActionGlobalToOperationStatusBottomSheet(info, null))
            }
            is TimetableAction.Filter -> {
                fragment.viewModel.viewModelScope.launch(
                    block = CollectRouteMapStateBlock(fragment, null, 5) as suspend CoroutineScope.() -> Unit
                )
            }
            is TimetableAction.EventBar -> {
                val title = fragment.viewModel.header.title.value
                // The event bar tap is logged only with a known title. Navigation to push settings
                // happens either way.
                if (title != null) {
                    val params = MapBuilder2.eventParams(
                        "title", title, "tap_mystation_timetable_eventbar", "eventName", "value"
                    )
                    params.toString()
                    CommonHelpers.logEvent(LogHolder.log, arrayOf(), "tap_mystation_timetable_eventbar", params)
                }
                val navigator = fragment.navigator as BusRouteNavigator
                navigator.fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_timetablefragment_to_push_setting))
            }
            is TimetableAction.Ticket -> {
                val item = action.item
                logTapEvent("tap_mystation_timetable_ticket", item.name.toString(), item.cd.toString())
                val navigator = fragment.navigator as BusRouteNavigator
                // The ticket code is used both as the string argument and to identify the ticket
                // detail item.
                val directions = MainNavDirections.actionGlobalToTicketDetail(item.cd.toString(), item)
                navigator.fragment.findNavController().navigate(directions)
            }
            is TimetableAction.DayOfWeek -> {
                val tabName = listOf(
                    fragment.context?.getString(R.string.tab_weekday_title),
                    fragment.context?.getString(R.string.tab_saturday_title),
                    fragment.context?.getString(R.string.tab_sunday_title)
                )[action.index]
                val params = mapOf("tab_name" to tabName)
                params.toString()
                CommonHelpers.logEvent(LogHolder.log, arrayOf(), "tap_mystation_timetable_dayofweek", params)
            }
            is TimetableAction.BusRouteMap -> {
                val navigator = fragment.navigator as BusRouteNavigator
                // The bus route map is opened by the navigator using the operation id, node id and
                // start time.
                navigator.openBusRouteMap(action.operationId, action.nodeId, action.startTime)
            }
            is TimetableAction.None -> Unit
        }
        // Reset after every action, None included, so the same action is not handled twice.
        fragment.viewModel.uiState.update { it.copy(action = TimetableAction.None) }
        return Unit
    }
}
