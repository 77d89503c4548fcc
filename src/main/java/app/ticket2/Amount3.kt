/*
 * Holds one ticket amount with nullable fields; toString labels the kind code as ticket_kind_cd
 * and amountId as id.
 */
package app.ticket2

data class Amount3 (
    val ticketKindCd: Int?,                         // 券種コード
    val price: Int?,                                // 金額
    val amountId: Int?,                             // ID
) {
    override fun toString(): String =
        "Amount(ticket_kind_cd=$ticketKindCd, price=$price, id=$amountId)"
}
