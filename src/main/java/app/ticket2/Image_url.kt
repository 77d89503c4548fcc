/*
 * Pairs a normal and a thumbnail image URL string; either may be null.
 */
package app.ticket2

data class Image_url(
    val normal: String?,
    val thumbnail: String?
)
