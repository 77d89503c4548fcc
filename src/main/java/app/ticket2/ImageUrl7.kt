/*
 * Holds normal and thumbnail image strings; either may be null.
 */
package app.ticket2

data class ImageUrl7(
    val normal: String?,
    val thumbnail: String?,
)
