package pelviRa

import ticket.TicketPurchaseDetailRefundInfo

/** The dialog that the commuter pass payment's detail shows (app.core2.DialogContent draws it); refund.RefundNone is none. */
interface RefundEffect

/** The refund's confirmation: the purchase's refund information, its holders and buttons. */
data class RefundConfirmEffect(val refundInfo: TicketPurchaseDetailRefundInfo) : RefundEffect

/** A failed load or a refused refund, with its message. */
data class ErrorEffect(val message: String) : RefundEffect

/** The refund is done. */
data class RefundSuccessEffect(val title: String, val message: String) : RefundEffect
