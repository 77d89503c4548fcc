/*
 * Holds optional normal and thumbnail image URL strings; either may be null.
 */
package app.ticket9

data class ImageUrl3(
    val normal: String?,
    val thumbnail: String?
) {
    override fun toString(): String = "Image_url(normal=$normal, thumbnail=$thumbnail)"
}
