/*
 * Pairs two optional image URL strings, normal and thumbnail, either of which may be absent.
 */
package app.ticket9

data class ImageUrl2(
            val normal: String?,
            val thumbnail: String?
    ) {
    override fun toString(): String = "Image_url(normal=$normal, thumbnail=$thumbnail)"
}
