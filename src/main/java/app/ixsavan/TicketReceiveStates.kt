package app.ixsavan

/** What the ticket receive screen does next, once its state is collected. */
sealed interface TicketReceiveEvent {
    /** Nothing to do (also the value once an event is handled). */
    data object None : TicketReceiveEvent

    /** Leave the screen. */
    data object Back : TicketReceiveEvent
}

/** The tickets were received: the screen hands the server's message back and closes. */
data class ConfirmationAction(val message: String?) : TicketReceiveEvent

/** No dialog: shown while loading or processing, it draws nothing. */
data object ProcessingDialog : DialogState
