package app.ticket2

/**
 * All fields are nullable, so a price may be absent.
 */
data class Amount(
    val ticket_kind_cd: Int?,
    val price: Int?,
    val id: Int?
)
