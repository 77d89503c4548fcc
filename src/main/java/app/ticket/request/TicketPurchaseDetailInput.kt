package app.ticket.request

import app.bff.param.EmptyValue
import app.bff.param.Flag

/**
 * is_refund defaults to EmptyValue but type does not, so name type when skipping is_refund.
 */
data class TicketPurchaseDetailInput(
    val receipt_no: String,
    val is_refund: Flag = EmptyValue,
    val type: com.apollographql.apollo3.api.Optional<Int?>
)
