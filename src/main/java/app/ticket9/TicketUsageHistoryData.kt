/*
 * Wraps a non-null TicketUsageHistory2 and exposes it as BffData.
 */
package app.ticket9

import app.bff.param.BffData

data class TicketUsageHistoryData(
        val ticketUsageHistory: TicketUsageHistory2,
): BffData
