/*
 * Response data root holding ticket sales conditions, usable wherever BffData is expected.
 */
package app.ticket9

import app.bff.param.BffData

data class TicketSalesConditionsData(
    val ticketSalesConditions: TicketSalesConditions
) : BffData {
    override fun toString(): String = "Data(ticketSalesConditions=$ticketSalesConditions)"
}
