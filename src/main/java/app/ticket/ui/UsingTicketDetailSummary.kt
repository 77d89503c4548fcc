package app.ticket.ui

import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail

/**
 * What a log line about a ticket's expiry that could not be formatted tells of the ticket shown: its code and its
 * display formats; [kind] is the caller's place.
 */
class UsingTicketDetailSummary(private val detail: UsingTicketDetail?, private val kind: Int) : () -> Any {
    override fun invoke(): Any = "usingTicketData#cd:${detail?.cd} displayFormats:${detail?.expireDate?.displayFormats?.joinToString(",")}"
}
