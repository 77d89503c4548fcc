package ticketdetail

/** The ticket detail screen's error dialog: its title (the ticket could not be loaded). */
data class TicketErrorDialog(val title: String)
