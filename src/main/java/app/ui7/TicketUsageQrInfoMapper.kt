package app.ui7

import app.bicycle.Failed
import app.bicycle.PaymentStatusSource
import app.bicycle.StatusWrapper
import app.bicycle.Success
import zallato.`fun`.myroute.data.client.rest.response.TicketUsageQrInfoResponse

// Only result code "000" counts as success; every other code is treated as a failure.
fun TicketUsageQrInfoResponse.toUsageQrInfo(): StatusWrapper {
    val payStatusSource: PaymentStatusSource = if (procCode == "000") {
        Success(procMsg, msgTitle)
    } else {
        // A null message becomes an empty string for Failed; Success keeps it as given.
        Failed(procMsg.orEmpty(), msgTitle)
    }
    return StatusWrapper(
        status = payStatusSource
    )
}
