/*
 * Pairs an optional TicketInfo with optional UsageInfos and keeps the generated data-class
 * toString.
 */
package app.ticket2

data class SettlementHistoryList(
	val ticketInfo: TicketInfo?,
	val usageInfos: UsageInfos?
)
