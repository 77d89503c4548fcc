/*
 * Action holding one ticket's info; toString reports it as GoToCatalogTicket.
 */
package app.goout.ui

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoToCatalogTicketAction(
    val myTicketInfo: MyTicketInfo
): EmptyMarker {
    override fun toString(): String = "GoToCatalogTicket(myTicketInfo=$myTicketInfo)"
}
