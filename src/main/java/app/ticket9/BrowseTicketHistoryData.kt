/*
 * Wraps one BrowseTicketHistory so it can be passed wherever BffData is expected.
 */
package app.ticket9

import app.bff.param.BffData

data class BrowseTicketHistoryData(
        val browseTicketHistory: BrowseTicketHistory
) : BffData {
    override fun toString(): String = "Data(browseTicketHistory=$browseTicketHistory)"
}
