/*
 * Describes one linked content item; any of its four values may be null.
 */
package app.outing.model

data class Content(
    val title: String?,
    val imageUrl: String?,
    val media: String?,
    val url: String?
)
