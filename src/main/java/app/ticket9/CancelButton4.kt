/*
 * Holds a cancel button's text. toString labels it Cancel_button.
 */
package app.ticket9

data class CancelButton4 (
    val text: String
) {
    override fun toString(): String = "Cancel_button(text=$text)"
}
