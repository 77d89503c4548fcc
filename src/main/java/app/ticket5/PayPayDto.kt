/*
 * Adds a title and a pay means code to the seq that PaymentItemDto requires.
 */
package app.ticket5

data class PayPayDto(
    override val seq: Int,
    val paypayTitle: String,
    val payMeansCode: String
) : PaymentItemDto
