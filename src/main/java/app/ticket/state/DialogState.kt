package app.ticket.state

/** A dialog that the using-ticket screen shows (NetworkErrorDialog). */
interface DialogState
