package app.ticket2

/**
 * The code is an Int, not a String, and either field may be null.
 */
data class UsedTicketInfo3(
        val ticket_cd: Int?,
        val ticket_name: String?
)
