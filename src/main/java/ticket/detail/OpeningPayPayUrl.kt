/*
 * A PaymentState holding a start URL and order number as values.
 */
package ticket.detail

data class OpeningPayPayUrl(val startUrl: String, val orderNo: String) : PaymentState
