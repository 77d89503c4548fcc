/*
 * Pairs button text and a receipt number with a RefundStatusType from the entity package.
 */
package app.settlement

import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

data class TicketSettlementHistoryDetailButton(
    val text: String,
    val receiptNo: String,
    val type: RefundStatusType
)
