package app.ticket.nav

/** The dialog the my-ticket screen's state shows. */
sealed interface AlertDialog2

object NoDialog : AlertDialog2
