/*
 * Carries a PaymentHistory as a BffData result. Equality and hash follow that single value, so two
 * results with equal histories compare equal.
 */
package app.ticket2

import app.bff.param.BffData

class BffPaymentHistoryData(
    val bffPaymentHistory: PaymentHistory
) : BffData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BffPaymentHistoryData) return false

        if (bffPaymentHistory != other.bffPaymentHistory) return false

        return true
    }

    override fun hashCode(): Int {
        return bffPaymentHistory.hashCode()
    }

    override fun toString(): String {
        return "Data(bffPaymentHistory=$bffPaymentHistory)"
    }
}
