/*
 * Holds the purchase-history screen's loading flag, refund status and purchase detail, which may
 * be null.
 */
package app.dispatch6

import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import ticket.TicketPurchaseDetail

data class TicketPurchaseHistoryUiState(
    val isLoading: Boolean,
    val refundStatusType: RefundStatusType,
    val detail: TicketPurchaseDetail?
)
