/*
 * Holds the text of a cancel button, and toString labels it Cancel_button.
 */
package app.ticket9

data class CancelButton3(
    val text: String
) {
    override fun toString(): String =
        "Cancel_button(text=$text)"
}
