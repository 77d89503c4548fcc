/*
 * Pairs saleAndUsageLink and detailNo; data-class equality compares both values.
 */
package app.model.fields

data class TicketInfoKeyFields(
    val saleAndUsageLink: Int,
    val detailNo: Int,
)
