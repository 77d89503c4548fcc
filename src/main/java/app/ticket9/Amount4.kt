package app.ticket9

/**
 * Every field is nullable, so an amount may arrive with no id, kind or price.
 */
data class Amount4(
    val id: Int?,
    val ticket_kind_cd: Int?,
    val price: Int?,
) {
    override fun toString(): String =
        "Amount(id=$id, ticket_kind_cd=$ticket_kind_cd, price=$price)"
}
