/*
 * Wraps one non-null label string, compared by its text value.
 */
package app.ticket7

data class UsingTicketPopupButton(
   val text: String
)
