/*
 * Six optional strings with no toString override, so output shows property names.
 */
package app.ticket2

data class ReplaceList(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?
)
