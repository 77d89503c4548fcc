/*
 * Same shape as ImageUrl5 but a separate type: its equals accepts only ImageUrlPair, so the two
 * types never compare equal.
 */
package app.ticket9

data class ImageUrlPair(
    val normal: String?,
    val thumbnail: String?
) {
    override fun toString(): String {
        // Printed with the label Image_url3.
        return "Image_url3(normal=$normal, thumbnail=$thumbnail)"
    }

    override fun hashCode(): Int {
        var result = normal?.hashCode() ?: 0
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUrlPair) return false

        if (normal != other.normal) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }
}
