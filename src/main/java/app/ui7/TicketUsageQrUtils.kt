package app.ui7

import android.content.Context
import app.ui.ComponentHolder
import cn.FragmentGetContextFixEntryPoint
import zallato.`fun`.myroute.data.client.rest.response.TicketUsageQrInfoResponse
import app.bicycle.Failed
import app.bicycle.PaymentStatusSource
import app.bicycle.StatusWrapper
import app.bicycle.Succeeded
import app.di5.AppComponent2
import app.ui8.Preconditions
import xg.ArrayImmutableSet

// Only result code "000" counts as success; every other code is treated as a failure.
fun TicketUsageQrInfoResponse.toUsageQrInfo(): StatusWrapper {
    val payStatusSource: PaymentStatusSource = if (resultCode == "000") {
        Succeeded(serverCode, serverMessage)
    } else {
        // A null server code becomes an empty string for Failed; Succeeded keeps it as given.
        Failed(
            serverCode = serverCode.orEmpty(),
            serverMessage = serverMessage,
        )
    }
    return StatusWrapper(
        payStatusSource = payStatusSource
    )
}

fun DisableFragmentGetContextFix(context: Context): Boolean {
    ComponentHolder.getEntryPoint(context, FragmentGetContextFixEntryPoint::class.java) as AppComponent2
    val flags = ArrayImmutableSet.EMPTY
    // At most one binding of the flag is allowed; more than one fails checkState.
    Preconditions.checkState(
        flags.elementCount <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once."
    )
    // With no binding the result is true.
    if (flags.isEmpty()) {
        return true
    }
    return flags.iterator().next() as Boolean
}
