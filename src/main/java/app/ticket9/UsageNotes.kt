/*
 * Holds an optional title and message; toString prints them as Usage_notes.
 */
package app.ticket9

data class UsageNotes(
    val title: String?,
    val message: String?
) {
    override fun toString(): String = "Usage_notes(title=$title, message=$message)"
}
