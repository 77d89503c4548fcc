/*
 * Holds six optional strings for link, URL, dialog, bold and colour values.
 */
package app.ticket2

data class ReplaceList2(
        val link: String?,
        val url: String?,
        val dialog: String?,
        val bold: String?,
        val textColor: String?,
        val backgroundColor: String?
)
