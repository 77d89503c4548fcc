/*
 * Confirmation action for navigating onward, carrying the submit completion message.
 */
package app.galdebex.confirmation

data class NavigateToMyTicket(val message: String) : ConfirmationAction
