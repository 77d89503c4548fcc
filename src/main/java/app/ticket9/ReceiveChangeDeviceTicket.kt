package app.ticket9

/**
 * Only procCode is required, and a null list is distinct from an empty one.
 */
data class ReceiveChangeDeviceTicket(
    val procCode: String,
    val msg: String?,
    val changeDeviceTicketList: List<*>?,
    val change_device_commuter_pass_usages_list: List<*>?,
    val change_device_commuter_pass_purchased_list: List<*>?,
)
