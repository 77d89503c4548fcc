/*
 * Refund states of a payment, each paired with an integer type code.
 */
package zallato.myroute.shared.domain.model.benefit.paymentHistory

enum class RefundStatusType(val type: Int) {
    NOT_REFUNDED(0),
    REFUNDED(1),
    REFUNDING(2),
    PAYMENT_CANCELLED(3);

    companion object
}
