/*
 * Wraps a single url string, which may be null.
 */
package app.ticket2

data class ImageUrl8(
    val url: String?,
)
