/*
 * Holds nullable text-replacement attributes: link, url, dialog, bold, text color and background
 * color, all strings.
 */
package app.ticket9

data class ReplaceList5(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
) {
    override fun toString(): String =
        "ReplaceList(link=$link, url=$url, dialog=$dialog, bold=$bold, textColor=$textColor, backgroundColor=$backgroundColor)"
}
