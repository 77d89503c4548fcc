/*
 * Six nullable strings with generated equals, hashCode and default toString.
 */
package app.ticket2

data class ReplaceList1(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
)
