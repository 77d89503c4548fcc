/*
 * Holds nullable normal and thumbnail strings, and toString labels them Image_url(...).
 */
package app.ticket9

data class ImageUrl7(
    val normal: String?,
    val thumbnail: String?,
) {
    override fun toString(): String =
        "Image_url(normal=$normal, thumbnail=$thumbnail)"
}
