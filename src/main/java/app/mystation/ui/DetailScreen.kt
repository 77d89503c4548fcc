package app.mystation.ui

import android.net.Uri
import app.route.RouteDetail
import app.route.RoutePoint

/**
 * What the route detail's sections ask of the screen that shows them (RouteDetailFragment): the bus status, the guide
 * app, a walk section on the map, a section's ticket button, a reservation, and external pages.
 */
interface DetailScreen {
    fun showBusStatus(point: RoutePoint)

    fun showGuideAppDialog(point: RoutePoint)

    fun focusWalkSection(point: RoutePoint)

    fun showTicketButton(routeCardItem: RouteDetail, point: RoutePoint)

    fun onReserveClick(point: RoutePoint)

    fun openExternalUrl(url: Uri, title: String, point: RoutePoint)

    fun showExternalWebDialog(url: String, title: String, point: RoutePoint)
}
