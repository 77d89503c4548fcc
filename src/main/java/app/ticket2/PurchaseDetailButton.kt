/*
 * Holds the non-null label text of a purchase detail button; equality and hash follow that text
 * alone.
 */
package app.ticket2

class PurchaseDetailButton(
    val text: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseDetailButton) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return  text.hashCode()
    }

    /**
     * Prints as Purchase_detail_button2, not the class name.
     */
    override fun toString(): String = """Purchase_detail_button2(text=$text)"""
}
