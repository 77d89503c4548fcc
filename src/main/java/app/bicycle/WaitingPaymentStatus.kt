/*
 * PaymentStatus2 value with a message; it prints as WaitingPayment, without the Status suffix.
 */
package app.bicycle

data class WaitingPaymentStatus(
    val message: String,
) : PaymentStatus2 {
    override fun toString(): String {
        return "WaitingPayment(message=$message)"
    }
}
