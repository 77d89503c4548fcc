/*
 * Holds saleAndUsageLink and detailNo, equal when both values match.
 */
package app.model.fields

data class TicketKeyFields(
    val saleAndUsageLink: Int,
    val detailNo: Int,
)
