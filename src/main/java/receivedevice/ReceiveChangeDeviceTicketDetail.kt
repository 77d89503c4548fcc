package receivedevice

/** The device change's receive answer: success needs procCode "000" and detailCode "0" (ReceiveTicketLambda). */
data class ReceiveChangeDeviceTicketDetail(
    val procCode: String,
    val detailCode: String,
    val msg: String,
)
