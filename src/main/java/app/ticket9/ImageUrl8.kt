/*
 * Holds two optional image strings, normal and thumbnail, and either may be null.
 */
package app.ticket9

data class ImageUrl8(
    val normal: String?,
    val thumbnail: String?
) {
    override fun toString(): String = "Image_url(normal=$normal, thumbnail=$thumbnail)"
}
