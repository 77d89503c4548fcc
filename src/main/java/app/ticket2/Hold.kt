package app.ticket2

/**
 * All fields are non-null, and num is a plain Int with no range check.
 */
data class Hold(
    val ticket_kind_cd: Int,
    val ticket_kind_name: String,
    val num: Int
)
