/*
 * Pairs a ticket category with its route list as a route result.
 */
package app.route.search

import app.route.TicketCategory2

data class RouteItem(
    val type: TicketCategory2,
    val route: List<*>,
) : RouteResultBase()
