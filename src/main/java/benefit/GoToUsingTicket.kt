/*
 * A BenefitAction variant that carries the ticket plus an optional barcode type.
 */
package benefit

import app.ticket3.BarcodeType

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoToUsingTicket(val qrKind: BarcodeType?, val myTicketInfo: MyTicketInfo) : BenefitAction
