/*
 * Pairs nullable normal and thumbnail image URL strings, printed under the label Image_url.
 */
package app.ticket2

/**
 * 画像URL
 */
data class ImageUrl3(
    val normal: String?,
    val thumbnail: String?
) {
    override fun toString(): String = "Image_url(normal=$normal, thumbnail=$thumbnail)"
}
