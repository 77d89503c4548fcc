/*
 * Holds a button label and whether the button is enabled, as enable.
 */
package app.ticket9

data class UseButton1(
    val text: String,
    val enable: Boolean
) {
    override fun toString(): String = "Use_button1(text=$text, enable=$enable)"
}
