package app.ticket9

/**
 * Same shape as ImageUrl22, but a separate type, so the two never compare equal.
 */
data class ImageUrl1(
    val normal: String?,
    val thumbnail: String?,
) {
    // Uses the schema's type name.
    override fun toString(): String = "Image_url1(normal=$normal, thumbnail=$thumbnail)"
}
