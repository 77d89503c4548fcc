package app.ticket2

/**
 * All fields are nullable, so a price may be absent.
 * All fields are nullable, so a null price differs from a price of zero.
 */
data class Amount(
    val ticket_kind_cd: Int?,
    val price: Int?,
    val id: Int?
)
