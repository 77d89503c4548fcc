/*
 * Holds six nullable strings: link, URL, dialog, bold, text colour and background colour.
 */
package app.ticket9

data class ReplaceList2(val link: String?, val url: String?, val dialog: String?, val bold: String?, val textColor: String?, val backgroundColor: String?) {
   override fun toString(): String = "ReplaceList5(link=$link, url=$url, dialog=$dialog, bold=$bold, textColor=$textColor, backgroundColor=$backgroundColor)"
}
