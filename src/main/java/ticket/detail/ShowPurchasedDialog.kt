/*
 * A select event like ShowLimitDialog, except that its title and message may be null.
 */
package ticket.detail

internal data class ShowPurchasedDialog(
    val title: String?,
    val message: String?,
) : SelectEvent {
    override fun toString(): String = "ShowPurchasedDialog(title=$title, message=$message)"

}
