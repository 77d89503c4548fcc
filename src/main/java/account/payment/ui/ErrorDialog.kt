/*
 * Error dialog effect holding a dismiss callback and an optional message.
 */
package account.payment.ui

data class ErrorDialog(
    val onDismissRequest: PaymentRetryLambda,
    val message: String? = null,
) : PaymentEffect
