/*
 * Holds six optional text settings: link, url, dialog, bold, text colour and background colour.
 * All are kept as nullable strings.
 */
package app.ticket9

data class ReplaceList7(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?,
) {
    override fun toString(): String =
        "ReplaceList(link=$link, url=$url, dialog=$dialog, bold=$bold, textColor=$textColor, backgroundColor=$backgroundColor)"
}
