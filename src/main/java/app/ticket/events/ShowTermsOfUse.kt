/*
 * Read-only TicketEffect bundling terms of use with the ticket name and optional company.
 */
package app.ticket.events

import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse

data class ShowTermsOfUse(
    val termsOfUse: TicketTermsOfUse,
    val ticketName: String,
    val companyName: String?,
) : TicketEffect
