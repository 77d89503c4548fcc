/*
 * Holds one content entry's title, image URL, media and URL, each of which may be null.
 */
package app.ticket2

data class Content(
    val title: String?,
    val imageUrl: String?,
    val media: String?,
    val url: String?
)
