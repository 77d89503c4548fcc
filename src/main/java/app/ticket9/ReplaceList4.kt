/*
 * Same fields as ReplaceList3 but a distinct type, so instances of the two never compare equal.
 */
package app.ticket9

data class ReplaceList4(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
)
