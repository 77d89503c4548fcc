/*
 * Holds two Apollo Optional integers, each of which may be absent, null or set.
 */
package zallato.`15`

import com.apollographql.apollo3.api.Optional

data class TicketDetailOption(
    val regist_browse_history: Optional<Int?>,
    val expire_date_display_flg: Optional<Int?>
)
