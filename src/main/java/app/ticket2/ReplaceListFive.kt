/*
 * Has the same six nullable fields as ReplaceList5, but data class equality checks the type, so
 * the two never compare equal.
 */
package app.ticket2

data class ReplaceListFive(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
) {
    /**
     * Prints as ReplaceList5, while ReplaceList5 itself prints as ReplaceList.
     */
    override fun toString(): String =
        "ReplaceList5(link=$link, url=$url, dialog=$dialog, bold=$bold, " +
            "textColor=$textColor, backgroundColor=$backgroundColor)"
}
