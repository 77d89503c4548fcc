/*
 * Holds one ticket's usage-history record: name, image, company, used counts, validity strings,
 * status, keys, benefits and force-stop info. It reaches IdoneoUsageHistory records two ways:
 * directly through parentIdoneoUsageHistories, and through the unified list via
 * ChildIdoneoUsageHistory and IdoneoTicketHistory.
 */
package ticket.usage

import app.ticket9.Company2
import app.ticket9.TicketKey
import app.ticket.forcestop.TicketUsageForceStopInfo
import app.ticket.status.UsageStatusCd

/**
 * The properties are read-only, but ticketKey and ticketUsageHistoryUnifiedList are ArrayLists
 * whose contents can still change, and data-class equality compares them element by element. The
 * nullable fields may be null, while the lists are never null but may be empty.
 */
data class HistoryTicket(
    val cd: Int,
    val name: String?,
    val imageUrl: ImageUrl2?,
    val company: Company2?,
    val qrType: Int,
    val used : List<Used>,
    val validAt: String?,
    val validAndLimitAt: String?,
    val usageStatusCd: UsageStatusCd,
    val usageStatusName: String,
    val ticketKey: ArrayList<TicketKey>,
    val benefitsText: List<String>?,
    val forceStopInfo: TicketUsageForceStopInfo?,
    val parentIdoneoUsageHistories: List<IdoneoUsageHistory>,
    val ticketUsageHistoryUnifiedList : ArrayList<TicketUsageHistoryUnifiedItem>
)
