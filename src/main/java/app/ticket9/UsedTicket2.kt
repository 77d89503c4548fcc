package app.ticket9

/**
 * Holds num for one ticket kind, and all fields are non-null.
 */
data class UsedTicket2(
    val ticket_kind_cd: Int,
    val num: Int,
    val ticket_kind_name: String
)
