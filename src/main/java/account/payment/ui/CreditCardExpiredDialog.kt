/*
 * Dialog effect holding its dismiss and confirm callbacks; equality compares callback references.
 */
package account.payment.ui

data class CreditCardExpiredDialog(
    val onDismissRequest: PaymentRetryLambda,
    val onConfineRequest: LambdaDispatcher,
) : PaymentEffect
