/*
 * Holds a button's label text; toString prints it as Next_button.
 */
package app.ticket9

data class NextButton(
    val text: String
) {
    override fun toString(): String = "Next_button(text=$text)"
}
