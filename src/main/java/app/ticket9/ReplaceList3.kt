/*
 * Six nullable strings: link, url, dialog, bold, textColor and backgroundColor, with the default
 * toString.
 */
package app.ticket9

data class ReplaceList3(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
)
