/*
 * Read-only TicketEffect wrapping a ticket's usage notes in one value.
 */
package app.ticket.events

import ticket.TicketUsageNotes

data class ShowUsageNotes(val usageNotes: TicketUsageNotes) : TicketEffect
