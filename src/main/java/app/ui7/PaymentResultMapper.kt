/*
 * Maps a payment cancel response to a PaymentRequestCancel that carries a status and the procCode,
 * and offers a linear interpolation helper.
 */
package app.ui7

import zallato.`fun`.myroute.data.client.rest.response.PaymentResultCancelResponse
import app.bicycle.PaymentRequestCancel
import app.bicycle.LastPaymentSuccess
import app.bicycle.PaymentDenied
import app.bicycle.PaymentNotRequired
import app.bicycle.ProcessingState
import app.bicycle.UnknownState

object PaymentResultMapper {
    /**
     * Returns a at t = 0 and b at t = 1. t is not clamped, so lerp(0f, 10f, 1.5f) gives 15.
     */
    fun lerp(a: Float, b: Float, t: Float): Float {
        return a * (1.0f - t) + b * t
    }

    /**
     * detailCode is read only for procCode "000". With "999" the status text comes from procMsg
     * instead of msg, and any null text becomes empty.
     */
    fun PaymentResultCancelResponse.toCancelResult(): PaymentRequestCancel {
        val msg = msg ?: ""
        val paymentStatus = when (procCode) {
            "000" -> when (detailCode) {
                "0" -> PaymentNotRequired
                "1" -> LastPaymentSuccess(msg)
                "2" -> PaymentDenied
                "7" -> ProcessingState(msg)
                else -> UnknownState(msg)
            }

            "001" -> UnknownState(msg)
            "999" -> UnknownState(procMsg ?: "")
            else -> UnknownState(msg)
        }
        return PaymentRequestCancel(paymentStatus, procCode)
    }
}
