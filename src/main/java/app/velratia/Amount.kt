package app.velratia

/**
 * Snake_case names match the amount selection. Both kind and price may be null.
 */
data class Amount(
    val ticket_kind_cd: Int?,
    val price: Int?,
)
