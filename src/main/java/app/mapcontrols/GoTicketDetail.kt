/*
 * Action that carries the Ticket whose detail screen should be opened.
 */
package app.mapcontrols

import zallato.`fun`.myroute.data.entity.benefit.Ticket

data class GoTicketDetail(val ticket: Ticket) : RentaTixAction
