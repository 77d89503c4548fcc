/*
 * Only category must be given; history_datetime and option default to Absent, so they are left out
 * unless set.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class BrowseTicketHistoryInput(
    val history_datetime: Optional<String?> = Optional.Absent,
    val category: com.apollographql.apollo3.api.Optional.Present<BrowseTicketHistoryCategory?>,
    val option: Optional<String?> = Optional.Absent
)
