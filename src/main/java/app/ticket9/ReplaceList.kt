/*
 * Bundles six optional string attributes, link, url, dialog, bold and two colours, and its
 * toString labels the value ReplaceList2.
 */
package app.ticket9

data class ReplaceList(
            val link: String?,
            val url: String?,
            val dialog: String?,
            val bold: String?,
            val textColor: String?,
            val backgroundColor: String?
    ) {
    override fun toString(): String =
        "ReplaceList2(link=$link, url=$url, dialog=$dialog, bold=$bold, textColor=$textColor, backgroundColor=$backgroundColor)"
}
