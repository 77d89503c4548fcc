/*
 * Immutable screen state: flags, refund status, two untyped lists, an optional
 * TicketPurchaseDetail and a RefundEffect dialog value.
 */
package pelviRa

import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import ticket.TicketPurchaseDetail

data class PelviRaDetailsUiState(
    val isLoading: Boolean,
    val isRecurringBuyVisible: Boolean,
    val refundStatus: RefundStatusType,
    val cpInfo: List<*>,
    val userInfo: List<*>,
    val detail: TicketPurchaseDetail?,
    val dialog: RefundEffect
)
