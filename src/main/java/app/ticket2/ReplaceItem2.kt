/*
 * Holds link and style options for one replace item. Every option is a nullable string, including
 * bold, and toString prints the class as ReplaceList2.
 */
package app.ticket2

data class ReplaceItem2(
  val link: String?,
  val url: String?,
  val dialog: String?,
  val bold: String?,
  val textColor: String?,
  val backgroundColor: String?,
) {
  override fun toString(): String =
      "ReplaceList2(link=$link, url=$url, dialog=$dialog, bold=$bold, textColor=$textColor, backgroundColor=$backgroundColor)"
}
