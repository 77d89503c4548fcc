/*
 * Offline ticket screen state: the pending action and dialog, ticket data that may be null, cached
 * card lists, and a reload callback.
 */
package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import ticket.MyTicketState

data class OfflineState(
    val action: TicketScreenAction,
    val dialog: AlertDialog2,
    val myTicket: MyTicketState?,
    val usingTicketList: List<MyTicketSingleData>,
    val cpUsingCardList: List<UsingTicketData>,
    val onClickReloadButton: () -> Unit
) : TicketScreenState {
    /**
     * Uses the data-class format but with the label "Offline".
     */
    override fun toString(): String =
        "Offline(action=$action, dialog=$dialog, myTicket=$myTicket, usingTicketList=$usingTicketList, cpUsingCardList=$cpUsingCardList, onClickReloadButton=$onClickReloadButton)"

    /**
     * False when myTicket is null; null sublists count as empty because of orEmpty.
     */
    val hasUsingTicketOrCpUsage = myTicket?.let {
        it.usingTicketList.orEmpty().isNotEmpty() || it.cpUsageList.orEmpty().isNotEmpty()
    } ?: false

    /**
     * Same null handling: a missing myTicket or list gives false.
     */
    val hasSectionManageInfo = myTicket?.let {
        it.sectionManageInfoList.orEmpty().isNotEmpty()
    } ?: false
}
