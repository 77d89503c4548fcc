/*
 * Holds a button's label text and whether the button is enabled.
 */
package app.ticket9

data class UseButton(val text: String, val enable: Boolean) {
   override fun toString(): String = "Use_button(text=$text, enable=$enable)"
}
