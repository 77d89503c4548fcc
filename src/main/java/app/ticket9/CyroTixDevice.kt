/*
 * Holds a response whose processing code, status and error type are always present, plus optional
 * messages and three optional lists whose elements may themselves be null.
 */
package app.ticket9

/**
 * Usages list elements are GaldeBexUsage values.
 */
data class CyroTixDevice(
    val procCode: String,
    val msg: String?,
    val status: Int,
    val changeDeviceTicketList: List<ChangeDeviceTicketList?>?,
    val changeDeviceGaldeBexUsagesList: List<GaldeBexUsage?>?,
    val changeDeviceGaldeBexPurchasedList: List<ChangeDeviceGaldeBexPurchasedList?>?,
    val errorType: Int,
    val errorMsg: String?,
) {
    // Uses the schema's field names.
    override fun toString(): String =
        "CyroTixDevice(procCode=$procCode, msg=$msg, status=$status, change_device_ticket_list=$changeDeviceTicketList, change_device_commuter_pass_usages_list=$changeDeviceGaldeBexUsagesList, change_device_commuter_pass_purchased_list=$changeDeviceGaldeBexPurchasedList, error_type=$errorType, error_msg=$errorMsg)"
}
