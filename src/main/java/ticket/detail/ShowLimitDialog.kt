/*
 * A select event whose dialog title and message are both always non-null.
 */
package ticket.detail

internal data class ShowLimitDialog(
    val title: String,
    val message: String,
) : SelectEvent {
    override fun toString(): String = "ShowLimitDialog(title=$title, message=$message)"

}
