/*
 * Dialog effect holding two callbacks of type PaymentRetryLambda, one each for dismiss and
 * confirm.
 */
package account.payment.ui

data class GoPayPayPageDialog(
    val onDismissRequest: PaymentRetryLambda,
    val onConfineRequest: PaymentRetryLambda,
) : PaymentEffect
