/*
 * A TicketScreenAction carrying a ticket, its MyTicketMode and a nullable barcode kind, but no
 * terms of use.
 */
package app.ticket.nav

import app.ticket3.BarcodeType
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class GoUsingTicketScreen(
    val qrKind: BarcodeType?,
    val myTicketInfo: MyTicketInfo,
    val ticketMode: MyTicketMode
) : TicketScreenAction
