/*
 * Holds a result with a required procCode and an optional msg. It also carries three lists that
 * may be null or hold null entries.
 */
package app.ticket9

data class ReceiveChangeDeviceTicket(
    val procCode: String,
    val msg: String?,
    val changeDeviceTicketList: List<ChangeDeviceTicketList2?>?,
    val changeDeviceGaldeBexUsagesList: List<ChangeDeviceGaldeBexUsagesList?>?,
    val changeDeviceGaldeBexPurchasedList: List<ChangeDeviceGaldeBexPurchasedList2?>?,
)
