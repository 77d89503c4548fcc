/*
 * Holds six optional attributes of one replaced text item as strings: link, url, dialog, bold,
 * textColor and backgroundColor. Equality, hash and text form cover all six fields in the same
 * order.
 */
package app.ticket2

class ReplaceList4(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplaceList4) return false

        if (link != other.link) return false
        if (url != other.url) return false
        if (dialog != other.dialog) return false
        // bold is compared as a string, so only identical text counts as equal.
        if (bold != other.bold) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        // With only link set to "a" and every other field null, the hash is 97 times 31 to the
        // fifth power, 2777027647. That wraps in Int to -1517939649.
        var result = link?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (dialog?.hashCode() ?: 0)
        result = 31 * result + (bold?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReplaceList4(" +
            "link=$link, url=$url, dialog=$dialog, " +
            "bold=$bold, textColor=$textColor, backgroundColor=$backgroundColor" +
            ")"
    }
}
