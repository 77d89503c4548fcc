/*
 * Holds four nullable strings named link, url, dialog and bold, and toString labels them
 * ReplaceList2(...).
 */
package app.ticket9

data class ReplaceList22 (
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
) {
    override fun toString(): String =
        "ReplaceList2(link=$link, url=$url, dialog=$dialog, bold=$bold)"
}
