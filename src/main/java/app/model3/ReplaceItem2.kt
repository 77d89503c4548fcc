/*
 * Immutable record of six nullable strings, with the two colour fields defaulting to null.
 */
package app.model3

data class ReplaceItem2(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String? = null,
    val backgroundColor: String? = null) {

    /**
     * Labels the output ReplaceItem, not ReplaceItem2.
     */
    override fun toString(): String =
        "ReplaceItem(link=$link, url=$url, dialog=$dialog, bold=$bold, textColor=$textColor, backgroundColor=$backgroundColor)"
}
