package app.ticket.usage2

/** A one-off action of the ticket terms screen's state (the count taps, the express reservation page). */
interface BoxLayoutPolicy
