package ticket.detail

/** A navigation the ticket select screen asks for (GoSelectNumberOfTicketPage). */
interface TicketSelectNavigation
