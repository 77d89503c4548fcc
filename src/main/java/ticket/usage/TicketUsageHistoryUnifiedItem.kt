/*
 * Holds one ticket entry for the combined list in HistoryTicket, with its dates, facility and shop
 * names, used counts, keys, status and image. It also holds nested ChildIdoneoUsageHistory groups.
 */
package ticket.usage

import app.ticket9.TicketKey
import app.ticket.status.UsageStatusCd
import ticket.AreaValidatorCompanion as TicketType

/**
 * type is TicketType, an import alias of ticket.AreaValidatorCompanion. companyCd is a non-null
 * String, and the validity fields are kept as unparsed strings, so no date format is checked.
 */
data class TicketUsageHistoryUnifiedItem(
    val type : TicketType,
    val cd : Int,
    val name : String,
    val validAt : String?,
    val validEndLimitAt : String?,
    val facilityName: String?,
    val shopName: String?,
    val used: ArrayList<Used>,
    val ticketKey : ArrayList<TicketKey>,
    val qrType : Int,
    val companyCd : String,
    val usageStatusCd : UsageStatusCd,
    val usageStatusName : String?,
    val imageUrl : ImageUrl2?,
    val childIdoneoUsageHistories: List<ChildIdoneoUsageHistory>
)
