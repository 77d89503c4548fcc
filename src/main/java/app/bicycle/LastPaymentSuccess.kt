/*
 * A PaymentStatus that holds only a message string.
 */
package app.bicycle

data class LastPaymentSuccess(
    val message: String
) : PaymentStatus
