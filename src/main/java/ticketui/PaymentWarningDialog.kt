/*
 * Carries the title and message text of a payment warning as a Dialog2.
 */
package ticketui

data class PaymentWarningDialog(
    val title: String,
    val message: String
) : Dialog2
