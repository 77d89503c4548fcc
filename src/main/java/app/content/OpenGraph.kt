package app.content

/** A web page's Open Graph data: its address, title and preview image. */
data class OpenGraph(
    val url: String,
    val title: String?,
    val imageUrl: String?,
)
