/*
 * Handles taps on the route detail screen as a click callback whose branch is fixed by mode at
 * construction. The previous and next branches do the same work: they record an analytics event
 * carrying the departure name, arrival name and route number, set the bottom sheet to state 6, and
 * launch a RouteStepper in the view model's scope. They differ only in the event name and the
 * stepper's last argument, which is 1 for previous and 0 for next. Mode 1 navigates to a bottom
 * sheet built from the fragment's items and then registers an observer for its result.
 */
package app.mystation.ui

import app.core2.AnalyticsTracker
import app.core2.EventSender
import coroutines.CoroutineLauncher
import app.lifecycle.ext.LifecycleScopes
import app.map.support.RouteDetailLambda
import app.mapimage.MapHelpers
import app.route.search.RouteStepper
import app.ui8.FragmentResultsKt
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment

// mode 0: previous route, 1: open the bottom sheet, otherwise: next route
class RouteDetailActions(
    val fragment: RouteDetailCallbacks?,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        // A null fragment ends the call before any branch runs.
        val f = fragment as RouteDetailFragment? ?: return
        when (mode) {
            0 -> {
                val params = mapOf(
                    "departure" to f.departureName,
                    "arrival" to f.arrivalName,
                    "route_no" to f.routeNo
                )
                params.toString()
                // debug log call without arguments
                h_2.D(arrayOf<Any>())
                AnalyticsTracker.track("tap_route_detail_prev_route", params)
                f.bottomSheetBehavior.setState(6)
                val viewModel = f.viewModel
                val scope = LifecycleScopes.stateFlow(viewModel)
                // The stepper runs as a coroutine tied to the view model's scope, so it can
                // outlive this click call but not the view model.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    RouteStepper(viewModel, null, 1),
                    3
                )
            }
            1 -> {
                val navController = EventSender.navController(f)
                // With no current back stack entry there is nothing to navigate from, so the tap
                // is ignored.
                val entry = navController.stack.currentBackStackEntry() ?: return
                // Navigation only happens while the route detail screen is the current
                // destination, so a tap arriving while another destination, such as the opened
                // sheet, is on top does nothing.
                if (entry.destination.id != R.id.routeDetailFragment) return
                val action = MapHelpers.newBottomSheetState(
                    f.bottomSheetItems.toTypedArray(),
                    null,
                    29
                )
                EventSender.navController(f).navigate(action)
                // The observer listens for "bottom_sheet_result" on the route detail destination,
                // and RouteDetailLambda handles the result the sheet hands back.
                FragmentResultsKt.observeNavResult(
                    f,
                    R.id.routeDetailFragment,
                    "bottom_sheet_result",
                    RouteDetailLambda(f, 3)
                )
            }
            else -> {
                val params = mapOf(
                    "departure" to f.departureName,
                    "arrival" to f.arrivalName,
                    "route_no" to f.routeNo
                )
                params.toString()
                // debug log call without arguments
                h_2.D(arrayOf<Any>())
                AnalyticsTracker.track("tap_route_detail_next_route", params)
                f.bottomSheetBehavior.setState(6)
                val viewModel = f.viewModel
                val scope = LifecycleScopes.stateFlow(viewModel)
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    RouteStepper(viewModel, null, 0),
                    3
                )
            }
        }
    }
}
