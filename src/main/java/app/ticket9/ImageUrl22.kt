package app.ticket9

/**
 * Same shape as ImageUrl1, but a separate type with its own printed name.
 */
data class ImageUrl22(
    val normal: String?,
    val thumbnail: String?,
) {
    // Uses the schema's type name.
    override fun toString(): String = "Image_url2(normal=$normal, thumbnail=$thumbnail)"
}
