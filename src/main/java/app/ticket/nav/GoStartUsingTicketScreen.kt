/*
 * A TicketScreenAction carrying a ticket, its terms of use, its MyTicketMode and a barcode kind
 * that may be null.
 */
package app.ticket.nav

import app.ticket3.BarcodeType
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class GoStartUsingTicketScreen(
    val qrKind: BarcodeType?,
    val myTicketInfo: MyTicketInfo,
    val termsOfUse: TicketTermsOfUse,
    val ticketMode: MyTicketMode
) : TicketScreenAction
