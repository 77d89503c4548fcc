/*
 * Holds two optional image URLs. toString labels it Image_url1.
 */
package app.ticket9

data class ImageUrl4 (
    val normal: String?,
    val thumbnail: String?
) {
    override fun toString(): String = "Image_url1(normal=$normal, thumbnail=$thumbnail)"
}
