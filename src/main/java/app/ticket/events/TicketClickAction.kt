package app.ticket.events

/** A tap on a link of the using-ticket screen (the caution and privacy policy links). */
interface TicketClickAction
