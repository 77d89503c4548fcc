/*
 * The text alone decides equality, the hash and the printed form, which is labelled
 * Confirm_button.
 */
package app.ticket9

data class ConfirmButton(
    val text: String
) {
    override fun toString(): String {
        return "Confirm_button(text=$text)"
    }

    override fun hashCode(): Int {
        // text is non-null, so its hash is taken directly with no null branch.
        return text.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmButton) return false

        if (text != other.text) return false

        return true
    }
}
