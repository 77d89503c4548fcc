/*
 * Wraps one button text string. Equality and hash come straight from that string, and toString
 * labels it Cancel_button.
 */
package app.ticket9

class CancelButton2(val text: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelButton2) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "Cancel_button(text=$text)"
}
