/*
 * Pairs a ticket kind code and count with optional keys and a discount.
 */
package ticket.terms

data class TicketTermsOfUseHold (
    val ticketKindCd: Int,
    val num: Int,
    val ticketKey: List<TicketTermsOfUseTicketKey>? =null,
    val usageExtend: ResponseDiscount? = null
)
