/*
 * Wraps a single thumbnail string, which may be null.
 */
package app.ticket2

data class ImageUrl5(
    val thumbnail: String?,
)
