/*
 * Wraps a TicketUsageHistoryDetail as BffData, printed by toString under the Data label.
 */
package app.ticket9

import app.bff.param.BffData

data class UsageHistoryData(val ticketUsageHistoryDetail: TicketUsageHistoryDetail) : BffData {
  override fun toString(): String = "Data(ticketUsageHistoryDetail=$ticketUsageHistoryDetail)"
}
