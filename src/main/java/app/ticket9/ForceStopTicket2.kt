package app.ticket9

import java.util.ArrayList

/**
 * force_stop_at is kept as a string, and ticket_keys is a mutable ArrayList.
 */
data class ForceStopTicket2(
    val force_stop_at: String,
    val ticket_kind_cd: Int,
    val num: Int,
    val ticket_kind_name: String,
    val ticket_keys: ArrayList<String>
)
