/*
 * Holds a total, an individual list and dialog title and message text; toString prints them as
 * Purchase_limit with snake_case keys.
 */
package app.ticket9

/**
 * All four fields are nullable.
 */
data class PurchaseLimit2(
    val total: Int?,
    val individual: List<IndividualTicket?>?,
    val dialogTitle: String?,
    val dialogMessage: String?,
) {
    override fun toString(): String =
        "Purchase_limit(total=$total, individual=$individual, dialog_title=$dialogTitle, dialog_message=$dialogMessage)"
}
