package app.ticket.state

/** No dialog on the using-ticket screen. */
data object DialogNone : DialogState
