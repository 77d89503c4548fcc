package app.ticket2

data class Amount8(
    val ticket_kind_cd: Int?,
    val price: Int?
) {
    /**
     * toString prints the label Amount, not Amount8; both fields may be null.
     */
    override fun toString(): String = "Amount(ticket_kind_cd=$ticket_kind_cd, price=$price)"
}
