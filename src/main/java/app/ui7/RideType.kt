/*
 * Picks a route's ticket category: park-and-ride first, then any usage tickets, else its route
 * type.
 */
package app.ui7

import app.route.Route
import app.route.RouteType
import app.route.TicketCategory2

fun resolveRideType(route: Route): TicketCategory2 {
    // Parking routes win even when they carry usage tickets.
    if (route.isParkAndRide || route.isFringeParking) return TicketCategory2.PARK_AND_RIDE
    val tickets = route.usageTicketList
    if (!tickets.isNullOrEmpty()) return TicketCategory2.TICKET
    return when (route.routeType) {
        RouteType.NORMAL -> TicketCategory2.NORMAL
        RouteType.OTHER_ROUTE -> TicketCategory2.OTHER_ROUTE
        RouteType.OTHER_TRANSPORTATION -> TicketCategory2.OTHER_TRANSPORTATION
    }
}
