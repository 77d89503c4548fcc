/*
 * Holds optional link, URL, dialog, bold and colour values, all nullable strings.
 */
package app.ticket2

data class ReplaceList5(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
) {
    /**
     * Prints as ReplaceList, without the 5 suffix.
     */
    override fun toString(): String =
        "ReplaceList(link=$link, url=$url, dialog=$dialog, bold=$bold, " +
            "textColor=$textColor, backgroundColor=$backgroundColor)"
}
