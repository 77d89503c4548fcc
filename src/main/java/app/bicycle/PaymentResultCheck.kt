/*
 * Pairs a PaymentStatus2 with a nullable procCode; the generated equality compares both fields.
 */
package app.bicycle

data class PaymentResultCheck(
    val status: PaymentStatus2,
    val procCode: String?,
)
