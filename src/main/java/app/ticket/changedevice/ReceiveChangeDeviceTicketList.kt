/*
 * Groups a process code, an optional message and three lists of tickets, usages and purchases,
 * with no logic beyond data-class equality, copying and logging.
 */
package app.ticket.changedevice

import app.galdebex.CPUsage
import app.galdebex.GaldeBexPurchased
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class ReceiveChangeDeviceTicketList(
    val procCode: String,
    val msg: String?,
    val changeDeviceTicketList: List<MyTicketInfo>,
    val changeDeviceCPUsagesList: List<CPUsage>,
    val changeDeviceCPPurchasedList: List<GaldeBexPurchased>
) {
    /**
     * The log label is GetReceiveChangeDeviceTicketModel, not the class name, and each list prints
     * in full.
     */
    override fun toString(): String =
        "GetReceiveChangeDeviceTicketModel(procCode=$procCode, msg=$msg, " +
            "changeDeviceTicketList=$changeDeviceTicketList, " +
            "changeDeviceCPUsagesList=$changeDeviceCPUsagesList, " +
            "changeDeviceCPPurchasedList=$changeDeviceCPPurchasedList)"
}
