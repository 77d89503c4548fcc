package app.route

/** The ticket that a multi-pass section is identified by: its transport type code, as the route detail response gives it. */
data class TicketIdentity(val trsType: String?)
