/*
 * Carries a dialog's title and message, both non-null strings.
 */
package app.ticket9

data class Dialog3(
    val title: String,
    val message: String
) {
    override fun toString(): String = "Dialog(title=$title, message=$message)"
}
