/*
 * Pairs a PaymentStatus with a process code that may be null.
 */
package app.bicycle

data class PaymentRequestCancel(
    val status: PaymentStatus,
    /** プロセス区分 */
    val procCode: String?
)
