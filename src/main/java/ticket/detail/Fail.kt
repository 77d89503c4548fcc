/*
 * A PaymentState carrying one DetailMessage; equal when their messages are equal.
 */
package ticket.detail

data class Fail(val type: DetailMessage) : PaymentState
