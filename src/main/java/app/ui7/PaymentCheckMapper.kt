/*
 * Converts a payment result check response into a PaymentResultCheck whose status depends on
 * procCode and detailCode, keeping the procCode alongside the status.
 */
package app.ui7

import zallato.`fun`.myroute.data.client.rest.response.PostPaymentResultCheckResponse
import app.bicycle.PaymentResultCheck
import app.bicycle.WaitingPaymentStatus
import app.bicycle.FailedStatus
import app.bicycle.LoadingState
import app.bicycle.UnknownStatus

object PaymentCheckMapper {
    /**
     * detailCode is read only when procCode is "000": "7" waits, "2" fails and "1" is loading. Any
     * other combination is unknown, and a null msg becomes empty.
     */
    fun PostPaymentResultCheckResponse.toPaymentCheckResult(): PaymentResultCheck {
        val msg = msg ?: ""
        val result = when (procCode) {
            "000" -> when (detailCode) {
                "7" -> WaitingPaymentStatus(msg)
                "2" -> FailedStatus(msg)
                "1" -> LoadingState
                else -> UnknownStatus(msg)
            }

            else -> UnknownStatus(msg)
        }
        return PaymentResultCheck(result, procCode)
    }

    val Code: String? = null
        get() = field
    val Message: String? = null
        get() = field
}
