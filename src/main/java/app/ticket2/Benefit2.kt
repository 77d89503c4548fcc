/*
 * Holds nullable text with an optional list of nullable ReplaceList3 entries.
 */
package app.ticket2

data class Benefit2(
    val text: String?,
    val replaceList: List<ReplaceList3?>?
) {
    override fun toString(): String {
        return "Benefit(text=$text, replaceList=$replaceList)"
    }
}
