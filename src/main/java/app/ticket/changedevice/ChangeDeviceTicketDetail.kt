package app.ticket.changedevice

data class ChangeDeviceTicketDetail (
    val procCode: String,
    val detailCode: String,
    val msg: String,
) {
    /**
     * Log text uses the ReceiveCyroTixDeviceModel label and prints all three fields.
     */
    override fun toString(): String =
        "ReceiveCyroTixDeviceModel(procCode=$procCode, detailCode=$detailCode, msg=$msg)"
}
