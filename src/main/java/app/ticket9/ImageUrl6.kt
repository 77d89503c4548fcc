/*
 * Holds normal and thumbnail image URL strings, and both may be null.
 */
package app.ticket9

data class ImageUrl6(
        val normal: String?,
        val thumbnail: String?,
)
