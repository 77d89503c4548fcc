package app.ticket.changedevice

/**
 * Holds the result code, an optional message and three lists. The lists may be empty but never
 * null.
 */
data class ReceiveChangeDeviceTicketList(
    val procCode: String,
    val msg: String?,
    val changeDeviceTicketList: List<ReceiveCyroTixDevice>,
    val changeDeviceCPUsagesList: List<ReceiveChangeDeviceCPUsages>,
    val changeDeviceCPPurchasedList: List<ReceiveChangeDeviceCPPurchased>
) {
    /**
     * Log text lists all five fields under the GetReceiveChangeDeviceTicketModel label.
     */
    override fun toString(): String =
        "GetReceiveChangeDeviceTicketModel(procCode=$procCode, msg=$msg, " +
            "changeDeviceTicketList=$changeDeviceTicketList, " +
            "changeDeviceCPUsagesList=$changeDeviceCPUsagesList, " +
            "changeDeviceCPPurchasedList=$changeDeviceCPPurchasedList)"
}
