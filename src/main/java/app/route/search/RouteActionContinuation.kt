/*
 * Performs one action on RouteSearchViewModel chosen by caseIndex. Depending on the index, it
 * clears or sets two flags, loads a route detail with analytics, syncs saved spots into
 * routeListState, or loads the route polyline into spotState. Any index other than 0 to 4 sets
 * secondaryFlagState.
 */
package app.route.search

import app.screen.AnalyticsEvent
import app.config.AppConfig
import app.map2.toMySpot
import app.stats.PerfLogger
import app.ticket8.RouteNavigationType

// Runs one of the view model's background tasks, selected by caseIndex.
class RouteActionContinuation(private val caseIndex: Int, private val viewModel: RouteSearchViewModel) {

    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> { viewModel.primaryFlagState.value = false; viewModel.secondaryFlagState.value = false }
            1 -> {
                // Raised while the detail loads and lowered only after locationState has been set.
                viewModel.firstSwitchState.value = true
                val detail = viewModel.routeRepository.searchRouteDetail(viewModel.routeNo, RouteNavigationType.NORMAL)
                if (detail != null) {
                    viewModel.items.add(detail)
                    // The detail's raw data is converted to a Map for the log event, keyed by
                    // args.routeNo rather than routeNo.
                    PerfLogger.logEvent("view_route_detail", mapOf("route_no" to viewModel.args.routeNo, "route_details" to AppConfig().convert(Map::class.java, detail.raw)))
                }
                // One analytics event is sent per reservable point; departure and arrival come
                // from the first and last points of the whole route, not of the reservable ones.
                detail?.pointList?.filter { it.canResrv }?.let { canResrvList ->
                    if (canResrvList.isNotEmpty()) {
                        val start = detail.pointList?.firstOrNull()?.pointName ?: ""
                        val goal = detail.pointList?.lastOrNull()?.pointName ?: ""

                        canResrvList.forEach { point ->
                            val serviceName = point.trsName ?: ""
                            // Uses the first non-null reservation URL of the point, or an empty
                            // string if none exists.
                            val link = point.resrvDetailInfoList?.firstOrNull { it.resrvUrl != null }?.resrvUrl ?: ""
                            viewModel.karteClient.track(
                                event = AnalyticsEvent.VIEW_ROUTE_DETAIL_MOBILITYLINK,
                                params = mapOf(
                                    "title" to point.trsLabel, "departure" to start, "arrival" to goal,
                                    "route_no" to detail.routeNo, "service_name" to serviceName, "link" to link
                                )
                            )
                        }
                    }
                }
                // Set to null when no detail was found.
                viewModel.locationState.value = detail
                viewModel.firstSwitchState.value = false
            }
            2 -> viewModel.routeListState.value = viewModel.mySpotRepository.syncMySpots().let { list -> list.map { it.toMySpot() } }
            3 -> viewModel.spotState.value = viewModel.routeRepository.getPolyline(viewModel.routeNo)
            4 -> viewModel.primaryFlagState.value = true
            else -> viewModel.secondaryFlagState.value = true
        }
    }
}
