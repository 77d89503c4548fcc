/*
 * Holds one button text and prints it under the Cancel_button1 label.
 */
package app.ticket9

data class CancelButton(
    val text: String
) {
    override fun toString(): String = "Cancel_button1(text=$text)"
}
