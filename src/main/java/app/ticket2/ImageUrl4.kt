/*
 * Holds two nullable URL strings, a normal one and a thumbnail, with no checks on their content.
 */
package app.ticket2

data class ImageUrl4(
    val normal: String?,
    val thumbnail: String?
)
