/*
 * BffData payload carrying one non-null TicketTermsOfUse2, also printed under the label Data.
 */
package app.ticket9

import app.bff.param.BffData

data class TicketTermsOfUseData(
    val ticketTermsOfUse: TicketTermsOfUse2
) : BffData {
    override fun toString(): String =
        "Data(ticketTermsOfUse=$ticketTermsOfUse)"
}
