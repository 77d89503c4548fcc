/*
 * Ticket screen state for available ticket data: the MyTicketState, prebuilt card lists, the
 * pending action and dialog, and click callbacks. It builds docomo bike cards for in-use usage
 * infos once, at construction. Its has* methods read myTicket's raw lists directly, not the card
 * lists, to decide which sections have content. usingUsageItems is declared in the body, so it is
 * left out of equals, hashCode and toString.
 */
package app.ticket.nav

import ticket.UsageInfo
import ticket.MyTicketState
import ticket.TicketCategory3

data class TicketsAvailableState(
    val myTicket: MyTicketState,
    val purchasedTicketList: List<MyTicketSingleData>,
    val usingTicketList: List<MyTicketSingleData>,
    val purchasedDocomoBikeTicketList: List<MyTicketDocomoBikeSingleData>,
    val cpApplicationList: List<CPApplicationData>,
    val cpUsingCardList: List<UsingTicketData>,
    val cpPurchasedCardList: List<PurchasedTicketData>,
    val action: TicketScreenAction,
    val dialog: AlertDialog2,
    val onClickDocomoTicket: (UsageInfo) -> Unit,
    val onClickDeviceChangingButton: () -> Unit,
    val onClickWarningNotice: (String) -> Unit
) : TicketScreenState {
    // Docomo bike cards for the usage infos currently in use, skipping missing entries
    val usingUsageItems: ArrayList<MyTicketDocomoBikeSingleData> = run {
        // Runs once at construction, using the myTicket and onClickDocomoTicket passed in.
        val list = ArrayList<MyTicketDocomoBikeSingleData>()
        // Null entries are skipped while order is kept; for example, [a, null, b] gives two cards,
        // a then b.
        for (usageInfo in myTicket.usingUsageInfoList) {
            val item = if (usageInfo != null) {
                // Cards built here always have the USING_TICKET category and no validation date.
                MyTicketDocomoBikeSingleData(
                    ticketType = TicketCategory3.USING_TICKET,
                    docomoBikeData = usageInfo,
                    onClickDocomoTicket = onClickDocomoTicket,
                )
            } else {
                null
            }
            if (item != null) {
                list.add(item)
            }
        }
        list
    }

    /**
     * True only when cpApplicationList is non-null and has at least one entry.
     */
    fun hasCpApplication(): Boolean {
        return !myTicket.cpApplicationList.isNullOrEmpty()
    }

    fun hasReservationOrCpPurchased(): Boolean {
        // The first two lists are called directly and so must be non-null; cpPurchasedList may be
        // null, which counts as empty.
        return myTicket.purchasedReserveTicketList.isNotEmpty() || myTicket.reserveUsageInfoList.isNotEmpty() || !myTicket.cpPurchasedList.isNullOrEmpty()
    }

    fun hasUsageOrCpUsage(): Boolean {
        // isDeviceChanging alone makes this true, even when every list is empty.
        return myTicket.usingTicketList.isNotEmpty() || myTicket.usingUsageInfoList.isNotEmpty() || myTicket.isDeviceChanging || !myTicket.cpUsageList.isNullOrEmpty()
    }

    /**
     * Lists the constructor properties in declaration order, with the TicketsAvailable label and
     * without usingUsageItems.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("TicketsAvailable(myTicket=").append(myTicket).append(", purchasedTicketList=")
            .append(purchasedTicketList).append(", usingTicketList=").append(usingTicketList)
            .append(", purchasedDocomoBikeTicketList=").append(purchasedDocomoBikeTicketList)
            .append(", cpApplicationList=").append(cpApplicationList).append(", cpUsingCardList=")
            .append(cpUsingCardList).append(", cpPurchasedCardList=").append(cpPurchasedCardList)
            .append(", action=").append(action).append(", dialog=").append(dialog)
            .append(", onClickDocomoTicket=").append(onClickDocomoTicket)
            .append(", onClickDeviceChangingButton=").append(onClickDeviceChangingButton)
            .append(", onClickWarningNotice=").append(onClickWarningNotice).append(")")
        return builder.toString()
    }
}
