/*
 * receipt_no is required; is_refund defaults to Absent, while type has no default and must be
 * chosen.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class TicketPurchaseDetailInput(
    val receipt_no: String,
    val is_refund: Optional<String?> = Optional.Absent,
    val type: com.apollographql.apollo3.api.Optional<Int?>
)
