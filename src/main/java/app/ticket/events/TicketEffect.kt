package app.ticket.events

/** A one-off effect of the entry/exit ticket screen that EntryExitEventHandler dispatches. */
interface TicketEffect
