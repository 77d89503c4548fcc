/*
 * Action holding ticket info plus a barcode type that may be null; toString prints both.
 */
package app.goout.ui

import app.ticket3.BarcodeType
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoToUsingTicketAction(
    val qrKind : BarcodeType?,
    val myTicketInfo: MyTicketInfo
): EmptyMarker {
    override fun toString(): String = "GoToUsingTicket(qrKind=$qrKind, myTicketInfo=$myTicketInfo)"
}
