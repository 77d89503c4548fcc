/*
 * Holds a pair of image URLs, either of which may be null, so each needs a null check before use.
 */
package ticket.usage

data class ImageUrl2(
    val normal: String?,
    val thumbnail: String?
)
