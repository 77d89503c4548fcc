package app.ui7

import app.route.Route
import app.route.RouteType
import app.route.TicketCategory2
import app.util.DirectExecutor
import app.util.Scheduler
import app.util.WrappedExecutor

fun resolveRideType(route: Route): TicketCategory2 {
    // Park-and-ride and fringe parking take precedence over any ticket list.
    if (route.isParkAndRide || route.isFringeParking) return TicketCategory2.PARK_AND_RIDE
    val tickets = route.usageTicketList
    // A non-empty ticket list overrides the route type.
    if (!tickets.isNullOrEmpty()) return TicketCategory2.TICKET
    return when (route.routeType) {
        RouteType.NORMAL -> TicketCategory2.NORMAL
        RouteType.OTHER_ROUTE -> TicketCategory2.OTHER_ROUTE
        RouteType.OTHER_TRANSPORTATION -> TicketCategory2.OTHER_TRANSPORTATION
    }
}

fun wrapExecutor(executor: java.util.concurrent.Executor, scheduler: Scheduler): java.util.concurrent.Executor {
    // DirectExecutor is returned as is, never wrapped.
    if (executor === DirectExecutor) return executor
    return WrappedExecutor(executor, scheduler)
}
