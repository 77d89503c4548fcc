/*
 * Pairs a normal and a thumbnail image URL, either of which may be null.
 */
package app.ticket2

data class ImageUrl1(
        val normal: String?,
        val thumbnail: String?
)
