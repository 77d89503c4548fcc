package app.busroute

import java.time.OffsetDateTime

/** Opens the bus route map of a departure (the timetable's bus location tap); `app.fragment3.BusRouteNavigator` implements it. */
interface BusRouteMapNavigator {
    fun openBusRouteMap(operationId: String, nodeId: String, startTime: OffsetDateTime)
}
