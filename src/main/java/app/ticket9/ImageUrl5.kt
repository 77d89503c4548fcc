/*
 * A pair of optional strings, normal and thumbnail, printed under the label Image_url; either may
 * be null.
 */
package app.ticket9

data class ImageUrl5(
    val normal: String?,
    val thumbnail: String?
) {
    override fun toString(): String {
        return "Image_url(normal=$normal, thumbnail=$thumbnail)"
    }

    override fun hashCode(): Int {
        // normal=null with thumbnail=null hashes to 0, since each null adds 0.
        var result = normal?.hashCode() ?: 0
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUrl5) return false

        if (normal != other.normal) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }
}
