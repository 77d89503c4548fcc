/*
 * Neither flag has a default, so each caller chooses Absent or a Present value.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class TicketDetailOption(
    val regist_browse_history: Optional<String?>,
    val expire_date_display_flg: Optional<String?>
)
