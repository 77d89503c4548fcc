package ticket.detail

/** An event of the ticket select sheet: the selected tickets to return, or a dialog to show. */
interface SelectEvent
