/*
 * Names four distinct kinds of completed payment outcome.
 */
package zallato.`fun`.myroute.viewmodel.benefit.completed

enum class PaymentCompletedType {
    COMPLETED_TICKET_DEFAULT,
    COMPLETED_COMMUTER_PASS,
    COMPLETED_TICKET_HIGH_BUS,
    COMPLETED_RESERVE
}
