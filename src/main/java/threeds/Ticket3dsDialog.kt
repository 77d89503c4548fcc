package threeds

/** The dialog the 3-D Secure screen shows, if any. */
sealed interface Ticket3dsDialog {
    data object NoDialog : Ticket3dsDialog
    data object PaymentDialog : Ticket3dsDialog
}
