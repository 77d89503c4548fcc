/*
 * Response data root holding a UsingTicketDetail2, usable as BffData.
 */
package app.ticket9

import app.bff.param.BffData

data class UsingTicketDetailData(
    val usingTicketDetail: UsingTicketDetail2
) : BffData {
    override fun toString(): String = "Data(usingTicketDetail=$usingTicketDetail)"
}
