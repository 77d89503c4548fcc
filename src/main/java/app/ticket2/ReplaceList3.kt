/*
 * Groups nullable link, URL, dialog, bold and color strings for one entry.
 */
package app.ticket2

data class ReplaceList3(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
)
