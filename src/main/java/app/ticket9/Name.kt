/*
 * Optional text plus an optional list of replacement entries; the entries themselves may also be
 * null inside the list.
 */
package app.ticket9

data class Name(
    val text: String?,
    val replaceList: List<ReplaceList6?>?
) {
    override fun toString(): String {
        return "Name(text=$text, replaceList=$replaceList)"
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (replaceList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Name) return false

        if (text != other.text) return false
        // A null list and an empty list are unequal, and they hash as 0 and 1 respectively.
        if (replaceList != other.replaceList) return false

        return true
    }
}
